package game.zones;

import Statistics.StatisticsController;

import game.GameState;
import game.items.Bird;
import game.items.Block;
import game.items.Camera;
import game.items.Egg;
import game.items.Meassures;
import game.items.Pig;
import game.items.Slingshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import media.Renderer;
import media.Window;
import media.image.TexturesLibrary;
import media.sound.SoundsLibrary;

import org.lwjgl.opengl.GL11;

import physics.d2d.common.MathUtils;

import runtime.DrawableComponent;
import runtime.LogicComponent;

/**
 * <h1>Level<h1>
 */
public class Level implements LogicComponent, DrawableComponent {

    private boolean[] landZones = new boolean[10];
    private MathUtils.Vec2 tlc; // top left corner
    private MathUtils.Vec2 brc; // bottom right corner
    private int playerLevel;
    //------------------------------------------------------
    // Components
    //------------------------------------------------------
    protected static final Block GROUND = new Block();
    protected TreeSet<String> remainingEggs = new TreeSet<>();
    private final TreeSet<String> TMP_REMAINING_EGGS = new TreeSet<>();
    private boolean levelCleared = false;
    protected final ArrayList<Pig> PIGS = new ArrayList<>();
    protected final ArrayList<Egg> EGGS = new ArrayList<>();
    protected final ArrayList<Block> BLOCKS = new ArrayList<>();
    protected final ArrayList<Bird> BIRDS = new ArrayList<>();
    protected Slingshot slingshot;
    protected Camera camera;
    //------------------------------------------------------
    // Private
    //------------------------------------------------------
    private int numberOfEggsAtLevel = 0;
    private int brokenEggs = 0;
    private int killedBirds = 0;
    private boolean isCreated = false; // czy poziom został powołany
    private boolean isInitialized = false; // czy poziom został zainicjowany
    private boolean isFinished = false; // czy poziom został zakończony
    //------------------------------------------------------
    // Public
    //------------------------------------------------------
    public float[] clearColor;
    public String ground = "game/images/levels/ground_01.png";
    public String paralax1 = "game/images/levels/paralax_01_01.png";
    public String paralax2 = "game/images/levels/paralax_01_02.png";
    public String paralax3 = "game/images/levels/paralax_01_03.png";
    public String sky = "game/images/levels/skie_01.png";
    public float[] groundBaseColor;


    public Level() {

    }

    /**
     * Tworzy level.<br>
     * Dodatkowo zapisuje w {@link #remainingEggs} identyfikatory wszystkich jajek z listy {@link #EGGS}.
     */
    public void createLevel() {

        // Moves the sound source index to 10 before items are created, so sources the items take
        // start from there.
        SoundsLibrary.setNextSourceIndex(10);
        createItems();
        // Every egg ID goes into remainingEggs once the items exist; a level with no eggs leaves
        // the set empty, and initLevel then treats it as cleared.
        EGGS.stream().forEach(egg -> remainingEggs.add(egg.getID()));
        isCreated = true;
    }

    /**
     * Tworzy przedmioty na danym poziomie.
     */
    public void createItems() {

    }

    public void setRemainingEggs(TreeSet<String> remEggs) {

        // Only valid after createLevel and before initLevel; the set is kept by reference, so
        // later clears and additions in finishLevel change the caller's set too.
        assert isCreated && !isInitialized;
        remainingEggs = remEggs;
    }

    /**
     * Ustawia obszar przelotu.
     * @param tlc top left corner
     * @param brc bottom right corner
     */
    public void setOverfly(MathUtils.Vec2 tlc, MathUtils.Vec2 brc) {

        this.tlc = tlc;
        this.brc = brc;
    }

    public MathUtils.Vec2 getTlc() {
        return tlc;
    }

    public MathUtils.Vec2 getBrc() {
        return brc;
    }
    /**
     * Inicjuje poziom.
     * Jest to kombinacja
     * prebuildLevel();
     * buildLevel();
     */
    public void initLevel() {

        // All ten land zones are reset on every start, so flags set by setLandZones during one
        // attempt never carry over to the next.
        Arrays.fill(landZones, false);
        prebuildLevel();
        buildLevel();
        brokenEggs = 0;
        killedBirds = 0;
        StatisticsController statisticsController = new StatisticsController();
        playerLevel = statisticsController.getLevel();
        // An empty set means every egg was taken in an earlier run: the level is marked cleared
        // and the target becomes the full egg count. Otherwise only the eggs still left count
        // toward this attempt.
        if (remainingEggs.isEmpty()) {
            levelCleared = true;
            numberOfEggsAtLevel = EGGS.size();
        } else {
            numberOfEggsAtLevel = remainingEggs.size();
        }
        // Holds the eggs broken in this attempt only; it is cleared here so each attempt starts
        // from zero.
        TMP_REMAINING_EGGS.clear();
        isInitialized = true;
        isFinished = false;
    }

    /**
     * Przygotowuje poziom: czyści świat, dodaje do niego ziemię
     * i inicjuje wszystkie przedmioty.
     */
    protected  void prebuildLevel() {

        Renderer r = Window.instance.RENDERER;
        // The shared world is emptied before the ground and items are added again, so bodies from
        // an earlier attempt do not stay behind.
        GameState.WORLD.clear();
        // The ground box is 300 view widths wide and has unbounded mass (Float.MAX_VALUE), so it
        // never moves and bodies can never fall past its edges.
        GROUND.setBox((float) r.denormW(300f), 9.25f, Float.MAX_VALUE, Meassures.GRFR);
        GROUND.BODY.transform(0.0f, (float) r.denormY(-1.0f));
        GameState.WORLD.addBody(GROUND.BODY);

        BLOCKS.stream().forEach(bk -> bk.initialize());
        BIRDS.stream().forEach(br -> br.initialize());
        PIGS.stream().forEach(pg -> pg.initialize());
        EGGS.stream().forEach(eg -> eg.initialize());

        // świnie są amunicją procy
        slingshot.setAmmo(PIGS);
    }

    /**
     * Buduje poziom
     */
    protected void buildLevel() {

    }

    /**
     * ----------------------------------------
     * INTERFACE
     * ----------------------------------------
     */

    /**
     * @return level's camera
     */
    public Camera getCamera() {

        return camera;
    }

    /**
     * @return level's slingshot
     */
    public Slingshot getSlingshot() {

        return slingshot;
    }

    /**
     * @return levels pigs
     */
    public ArrayList<Pig> getPigs() {

        return PIGS;
    }

    /**
     * @return remaining eggs
     */
    public TreeSet<String> getRemainingEggs() {

        return remainingEggs;
    }

    public TreeSet<String> getTempRemainingEggs() {
        return TMP_REMAINING_EGGS;
    }

    public int getNumberOfRemainingEggs() {
        return remainingEggs.size();
    }

    public int getNumberOfTempRemainingEggs() {
        return TMP_REMAINING_EGGS.size();
    }

    /**
     * Poziom będzie zaliczony,
     * jeżeli gracz zabił wszystkie ptaki
     * oraz rozbito mniej jajek niż było ich na poziomie.
     *
     * @return czy poziom został zaliczony
     */
    public boolean isCompleted() {
        // Needs every bird killed and at least one egg left. With zero eggs at the level,
        // brokenEggs < 0 is never true, so such a level can never be completed.
        return killedBirds == BIRDS.size() && brokenEggs < numberOfEggsAtLevel;
    }

    /**
     * Poziom nie zostanie zaliczony,
     * jezeli gracz wytraci wszystkie jajeczka na tym poziomie.
     *
     * @return czy proba zostala przegrana
     */
    public boolean isFailed() {
        // Failed once the broken count reaches the egg target. With a target of zero this is true
        // right after initLevel.
        return brokenEggs == numberOfEggsAtLevel;
    }

    /**
     * Zwraca oryginalną całkowitą liczbę jajek na danym poziomie.
     *
     * @return ilość jajek na danym levelu
     */
    public int getTotalNumberOfEggs() {
        assert isCreated;
        return EGGS.size();
    }

    /**
     * Rozbija jajko. Jeżeli jajko nie zostało jeszcze rozbite,
     * jego identyfikator trafia do {@link #TMP_REMAINING_EGGS}.
     *
     * @param egg rozbijane jajko
     */
    public void breakEgg(Egg egg) {

        // The ID check makes breaking the same egg twice count only once in brokenEggs.
        if (!TMP_REMAINING_EGGS.contains(egg.getID())) {
            TMP_REMAINING_EGGS.add(egg.getID());
            brokenEggs++;
            isInitialized = false;
        }
    }

    /**
     * Zabija ptaka. Licznik zabitych ptaków nie przekracza liczby ptaków na poziomie.
     *
     * @param bird zabijany ptak
     */
    public void killBird(Bird bird) {

        // Capped at BIRDS.size(), so extra kill calls cannot push the count past the point where
        // isCompleted compares it.
        killedBirds = Math.min(killedBirds + 1, BIRDS.size());
        isInitialized = false;
    }

    /**
     * UPDATE
     * <p>
     * Aktualizuje kamerę, procę, a następnie wszystkie przedmioty.
     */
    @Override
    public void update() {

        camera.update();
        slingshot.update();
        BLOCKS.stream().forEach(bk -> bk.update());
        BIRDS.stream().forEach(br -> br.update());
        PIGS.stream().forEach(pg -> pg.update());
        EGGS.stream().forEach(eg -> eg.update());
    }

    /**
     * DRAW
     * Rysuje scenę: tło z paralaksą, ziemię i przedmioty.
     * Jest statyczna, więc można jej używać także poza poziomem.
     */
    public static void drawScene(Camera camera,
                                 /* params of the paralax background*/
                                 String ground, String sky,
                                 String paralax1, String paralax2, String paralax3,
                                 /* params of the items*/
                                 Slingshot slingshot, ArrayList<Bird> birds, ArrayList<Pig> pigs, ArrayList<Egg> eggs, ArrayList<Block> blocks,
                                 float[] clearColor, float[] groundBaseColor) {
        final Renderer r = Window.instance.RENDERER;
        // clearColor and groundBaseColor must each hold at least three entries, read as red,
        // green, blue.
        r.setClearColor(clearColor[0], clearColor[1], clearColor[2]);

        // drawing zone
        final Camera c = camera;
        final float z = 0.0f;
        final float rep = Level.REP;
        float w, h, z_;

        r.setOrthographic();
        GL11.glLoadIdentity();
        // Scale first and translate second, so the camera offset (ox, oy) is given in world units
        // and gets scaled too.
        GL11.glScalef(c.scale, c.scale, 1.0f);
        GL11.glTranslatef(c.ox, c.oy, z);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        // drawing ground
        GL11.glPushMatrix();
        // Lifts the ground strip by its own height of 4.5 from the bottom of the view, so the
        // strip's lower edge sits on the screen bottom.
        GL11.glTranslatef(0.0f, (float) (r.denormY(-1.0f) + Meassures.GROUND_H), 0.0f);
        GL11.glPushMatrix();
        TexturesLibrary.TextureMetadata mt = TexturesLibrary.getTexMetadata(ground);
        assert mt != null;
        z_ = z + 1.0f;
        w = rep * 4.0f;
        h = Meassures.GROUND_H;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mt.getId());
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0f, 0.0f);
        GL11.glVertex3f(-w, 0.0f, z_);
        GL11.glTexCoord2f(0.0f, 1.0f);
        GL11.glVertex3f(-w, -h, z_);
        // The texture coordinate runs to rep (300), so the texture repeats 300 times across the
        // strip of width 2*w. Example: w = 1200, giving 8 units for each repeat.
        GL11.glTexCoord2f(rep, 1.0f);
        GL11.glVertex3f(w, -h, z_);
        GL11.glTexCoord2f(rep, 0.0f);
        GL11.glVertex3f(w, 0.0f, z_);
        GL11.glEnd();

        // The gradient quad below the textured ground starts 0.1 higher than the strip's bottom,
        // so no gap shows between them.
        GL11.glTranslatef(0.0f, -h + 0.1f, 0.0f);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        float red = groundBaseColor[0];
        float gre = groundBaseColor[1];
        float blu = groundBaseColor[2];
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glColor3f(red, gre, blu);
        GL11.glVertex3f(-w, 0.0f, z_ + 0.5f);
        // The bottom vertices are black and the top ones use the base color, so the fill fades to
        // black as it goes down.
        GL11.glColor3f(0.0f, 0.0f, 0.0f);
        GL11.glVertex3f(-w, -h * 2, z_ + 0.5f);
        GL11.glVertex3f(w, -h * 2, z_ + 0.5f);
        GL11.glColor3f(red, gre, blu);
        GL11.glVertex3f(w, 0.0f, z_ + 0.5f);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glPopMatrix();

        // drawing sky
        GL11.glPushMatrix();
        // Undoing the camera's x offset keeps the sky fixed on screen while the scene pans.
        GL11.glTranslatef(-c.ox, 0.0f, 0.0f);
        z_ = z - 3.0f;
        mt = TexturesLibrary.getTexMetadata(sky);
        assert mt != null;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mt.getId());
        w = rep * 12.0f;
        h = Meassures.SKY_H;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0f, 1.0f);
        GL11.glVertex3f(-w, 0.0f, z_);
        GL11.glTexCoord2f(rep, 1.0f);
        GL11.glVertex3f(w, 0.0f, z_);
        GL11.glTexCoord2f(rep, 0.0f);
        GL11.glVertex3f(w, h, z_);
        GL11.glTexCoord2f(0.0f, 0.0f);
        GL11.glVertex3f(-w, h, z_);
        GL11.glEnd();
        GL11.glPopMatrix();

        // drawing paralax 3
        GL11.glPushMatrix();
        // Cancels three quarters of the camera's x offset, so this layer moves at a quarter of the
        // foreground speed. Example: ox = 8 gives a net shift of 2.
        GL11.glTranslatef(-c.ox + c.ox * 0.25f, 0.0f, 0.0f);
        z_ = z - 2.0f;
        mt = TexturesLibrary.getTexMetadata(paralax3);
        assert mt != null;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mt.getId());
        w = rep * 8.0f;
        h = 10.5f;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0f, 1.0f);
        GL11.glVertex3f(-w, 0.0f, z_);
        GL11.glTexCoord2f(rep, 1.0f);
        GL11.glVertex3f(w, 0.0f, z_);
        GL11.glTexCoord2f(rep, 0.0f);
        GL11.glVertex3f(w, h, z_);
        GL11.glTexCoord2f(0.0f, 0.0f);
        GL11.glVertex3f(-w, h, z_);
        GL11.glEnd();
        GL11.glPopMatrix();

        // drawing paralax 2
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0f, 0.0f, 0.0f);
        z_ = z - 1.0f;
        mt = TexturesLibrary.getTexMetadata(paralax2);
        assert mt != null;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mt.getId());
        w = rep * 4.0f;
        h = Meassures.PARALAX2_H;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0f, 1.0f);
        GL11.glVertex3f(-w, 0.0f, z_);
        GL11.glTexCoord2f(rep, 1.0f);
        GL11.glVertex3f(w, 0.0f, z_);
        GL11.glTexCoord2f(rep, 0.0f);
        GL11.glVertex3f(w, h, z_);
        GL11.glTexCoord2f(0.0f, 0.0f);
        GL11.glVertex3f(-w, h, z_);
        GL11.glEnd();
        GL11.glPopMatrix();

        // drawing items
        GL11.glPushMatrix();
        // Builds the camera transform again from identity, so the item positions do not pick up
        // the ground translation still on the outer stack.
        GL11.glLoadIdentity();
        GL11.glScalef(c.scale, c.scale, 1.0f);
        GL11.glTranslatef(c.ox, c.oy, 0.0f);
        z_ = z;
        GL11.glTranslatef(0.0f, 0.0f, z_);
        // rysuj obiekty
        if (slingshot != null) {
            slingshot.draw();
        }
        // Blocks are drawn 0.5 higher in z, and the offset is taken back before birds, pigs and
        // eggs.
        GL11.glTranslatef(0.0f, 0.0f, 0.5f);
        if (blocks != null) {
            blocks.stream().forEach(i -> i.draw());
        }
        GL11.glTranslatef(0.0f, 0.0f, -0.5f);
        if (birds != null) {
            birds.stream().forEach(i -> i.draw());
        }
        if (pigs != null) {
            pigs.stream().forEach(i -> i.draw());
        }
        if (eggs != null) {
            eggs.stream().forEach(i -> i.draw());
        }

        GL11.glPopMatrix();
        // Textures are switched back on, because an item's draw may have turned them off.
        GL11.glEnable(GL11.GL_TEXTURE_2D);

        // drawing paralax 1
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0f, 0.0f, 0.0f);
        // This layer is drawn last with z one unit above the items, so it sits in front of them.
        z_ = z + 1.0f;
        mt = TexturesLibrary.getTexMetadata(paralax1);
        assert mt != null;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, mt.getId());
        w = rep * 4.0f;
        h = Meassures.PARALAX1_H;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(0.0f, 1.0f);
        GL11.glVertex3f(-w, 0.0f, z_);
        GL11.glTexCoord2f(rep, 1.0f);
        GL11.glVertex3f(w, 0.0f, z_);
        GL11.glTexCoord2f(rep, 0.0f);
        GL11.glVertex3f(w, h, z_);
        GL11.glTexCoord2f(0.0f, 0.0f);
        GL11.glVertex3f(-w, h, z_);
        GL11.glEnd();
        GL11.glPopMatrix();

        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // Pops the matrix pushed before the ground was drawn.
        GL11.glPopMatrix();
    }

    /**
     * DRAW
     * <p>
     * Wywołuje funkcję drawScene(...) z polami tego poziomu.
     */
    @Override
    public void draw() {

        drawScene(camera,
                /* params of the paralax background*/
                ground, sky, paralax1, paralax2, paralax3,
                /* params of the items*/
                slingshot, BIRDS, PIGS, EGGS, BLOCKS,
                clearColor, groundBaseColor);
    }

    /**
     * Kończy level.
     */
    public void finishLevel() {
        // A cleared level keeps its remaining set. Otherwise the set is replaced by the eggs
        // broken in this attempt.
        if (!levelCleared) {
            remainingEggs.clear();
            remainingEggs.addAll(TMP_REMAINING_EGGS);
        }
        isFinished = true;
        isInitialized = false;
    }


    public ArrayList<Egg> getEGGS() {
        return EGGS;
    }

    public ArrayList<Bird> getBIRDS() {
        return BIRDS;
    }

    /**
     * Zabija podane ptaki i rozbija podane jajka.
     *
     * @param killedBirds zabite ptaki
     * @param brokenEggs rozbite jajka
     */
    public void playLevel(ArrayList<Bird> killedBirds, ArrayList<Egg> brokenEggs) {
        killedBirds.stream().forEach(bird -> killBird(bird));
        brokenEggs.stream().forEach(egg -> breakEgg(egg));
    }

    /**
     * For debugging.
     *
     */
    public void printState() {
        System.out.println(this.getClass().getName() + ": ");
        int totalEggs = EGGS.size();
        int acquiredEggs = totalEggs - remainingEggs.size();
        System.out.println("Stat. = " + acquiredEggs + "/" + totalEggs);
        System.out.print("Remaining eggs = [");
        remainingEggs.stream().forEach(id -> System.out.print(id + " "));
        System.out.println("]");
    }

    public boolean[] getLandZones() {
        return landZones;
    }

    public void setLandZones(int index, boolean state) {
        // The index must be between 0 and 9; landZones holds 10 entries.
        landZones[index] = state;
    }

    public int getPlayerLevel() {
        return playerLevel;
    }

    public void updateStatistics(int shots) {
        // Sends this attempt's kill and broken-egg counts, together with the shot count given by
        // the caller.
        StatisticsController statisticsController = new StatisticsController(shots, killedBirds,1,brokenEggs);
        statisticsController.saveStatistics();
    }
    private static final float REP = 300.0f;
}
