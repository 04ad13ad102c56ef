package game.items;

/**
 * Shared sizes, frictions and anchor points for level items in world units.
 */
public class Meassures {

  /**
   * Base unit; most sizes below are multiples of it, e.g. SB110_W = 0.5 * 10 = 5.
   */
  public static final float U    = 0.5f; // unit: for regular objects
  /**
   * Sizing units for items by mass class, e.g. GMU makes big M items 1.5 times the base unit.
   */
  public static final float WMU  = 0.5f; // for items with W, M mass
  public static final float GMU  = 0.75f;// for item with big M mass
  public static final float RMU  = 1f;   // for items with R mass

  public static final float WFR  = 0.5f; // wood friction
  public static final float GFR  = 0.2f; // glass friction
  public static final float RFR  = 0.6f; // rock friction
  public static final float GRFR = 0.8f; // grass friction

  // meassures referred to the unit
  // S - static shape
  // B - rectangle
  // SQ - square
  // CIR - circle

  public static final float SB110_H     = U*1 ;
  public static final float SB110_W     = U*10;

  public static final float SB18_H      = U*1 ;
  public static final float SB18_W      = U*8 ;

  public static final float SB14_H      = U*1 ;
  public static final float SB14_W      = U*4 ;

  public static final float SB12_H      = U*1;
  public static final float SB12_W      = U*2;

  public static final float SB11_H      = U*1;
  public static final float SB11_W      = U*1;

  public static final float SB24_H      = U*2;
  public static final float SB24_W      = U*4;

  public static final float SB22_H      = U*2;
  public static final float SB22_W      = U*2;

  public static final float SQ44_H      = U*4;
  public static final float SQ44_W      = U*4;

  public static final float TR44_H      = U*4;
  public static final float TR44_W      = U*4;

  public static final float CIR2_R      = U*2;

  public static final float GROUND_W    =  8f;
  public static final float GROUND_H    =  4.5f;

  public static final float PARALAX1_W  =  8f;
  public static final float PARALAX1_H  =  1.5f;

  public static final float PARALAX2_W  =  8f;
  public static final float PARALAX2_H  =  1.5f;

  public static final float PARALAX3_W  =  8f;
  public static final float PARALAX3_H  =  5.25f;

  public static final float SKY_W       =  24f;
  public static final float SKY_H       =  14.5f;

  public static final float SLPJX   = 0f; // slip j x
  public static final float SLPJY   = 2f; // slip j y

  public static final float SLLSJX  = -0.625f; // slip left side j x
  public static final float SLLSJY  = 2f;      // slip left side j y

  public static final float SLRSJX  = 0.5f; // slip right side j x
  public static final float SLRSJY  = 2f;   // slip right side j y

  /**
   * Four corner points of a trapezoid, listed in order; y values span from -2 to 3 world units.
   */
  public static final float SLNTX0  =  -0.25f;       // nested trapezoids points x
  public static final float SLNTY0  =  6f*U;         // nested trapezoids points y

  public static final float SLNTX1  =  -0.25f;
  public static final float SLNTY1  =  -4f*U;

  public static final float SLNTX2  =  0.875f;
  public static final float SLNTY2  =  -4f*U;

  public static final float SLNTX3  =  0.875f;
  public static final float SLNTY3  =  6f*U;

  /**
   * With RMU at 1 this is -1.125; the bottom edge sits at y = 0.05.
   */
  public static final float SLPTX0  =  -0.5f*RMU - 0.625f*RMU;
  public static final float SLPTY0  =  6f*U;

  public static final float SLPTX1  =  -0.5f*RMU - 0.625f*RMU;
  public static final float SLPTY1  =  1f*RMU/20;

  public static final float SLPTX2  =  0.20f*RMU/2;
  public static final float SLPTY2  =  1f*RMU/20;

  public static final float SLPTX3  =  0.20f*RMU/2;
  public static final float SLPTY3  =  6f*U;

}
