package game.menus;

import game.Configuration;

/**
 * A button that switches a configuration property on and off; while the property is off, the
 * disabled mark is drawn over it.
 */
public class ConfigButton extends Button {

    private final Configuration.CfigProperty PROPERTY;
    /**
     * Kept here because Button's Z is private.
     */
    private final float Z;

    public ConfigButton(float x, float y, float z, float w, float h, String texture,
            Configuration.CfigProperty property) {
        super(x, y, z, w, h, texture);
        Z = z;
        PROPERTY = property;
    }

    @Override
    public void actionPerformed() {
        PROPERTY.setEnabled(!PROPERTY.isEnabled());
    }

    @Override
    public void draw() {
        super.draw();
        if (!PROPERTY.isEnabled()) {
            // Half a unit in front, so the mark covers the button.
            drawQuad("game/images/gui/ic_disabled.png", Z + 0.5f);
        }
    }
}
