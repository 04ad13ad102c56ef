/*
 * Runs item behaviour through the shared physics world. The first test places an egg on a static
 * ground block and drops a second from 2 units up. It also throws a pig at a wooden block,
 * stepping the world and updating every item each frame. The second test skips physics: it builds
 * a contact constraint by hand and calls the block's private contact listener directly. Private
 * fields are read by reflection to check the block's damage and state after each impulse.
 */
package game.items;

import static org.junit.jupiter.api.Assertions.*;

import game.GameState;

import java.lang.reflect.Field;
import java.util.HashMap;

import physics.d2d.dynamics.Body;
import physics.d2d.dynamics.constraints.ContactConstraint;
import physics.d2d.dynamics.constraints.ContactListener;

import org.junit.jupiter.api.Test;

import support.GameWindow;

class ItemsTest {

    @Test
    void aPlacedEggStaysWholeADroppedOneBreaksAndAThrownPigDamagesWood() throws Exception {
        GameWindow.open();
        Block ground = new Block();
        // A Float.MAX_VALUE mass keeps the ground in place, as WorldTest does for its static
        // bodies.
        ground.setBox(100f, 2f, Float.MAX_VALUE, 0.8f);
        ground.BODY.transform(0f, -1f);
        GameState.WORLD.addBody(ground.BODY);

        Egg placed = new Egg("placed", null), dropped = new Egg("dropped", null);
        placed.initialize();
        // stack gives the y at which an egg of this radius rests on the ground's top.
        placed.BODY.transform(-5f, ground.stack(placed.RADIUS));
        dropped.initialize();
        // Starting 2 units above its resting height, this egg hits hard enough to be disabled,
        // while the placed one stays enabled.
        dropped.BODY.transform(5f, ground.stack(dropped.RADIUS) + 2f);
        Block wood = new Block();
        wood.set(Block.Types.WSB_2x4, false);
        wood.BODY.transform(20f, ground.stack(wood));
        Pig pig = new Pig();
        pig.initialize();
        // The pig starts 4 units left of the wood, at the wood's centre height, and moves right at
        // 20 units per second.
        pig.BODY.transform(16f, wood.BODY.position.y);
        pig.BODY.velocity.set(20f, 0f);
        pig.setLaunched();
        DynamicItem[] items = {placed, dropped, wood, pig};
        for (DynamicItem item : items) GameState.WORLD.addBody(item.BODY);

        // 120 steps of 1/60 s simulate 2 seconds. The items update after each step so they can
        // react to that step's contacts.
        for (int i = 0; i < 120; i++) {
            GameState.WORLD.step(1 / 60f);
            for (DynamicItem item : items) item.update();
        }
        assertTrue(placed.isEnabled);
        assertFalse(dropped.isEnabled);
        assertTrue(pig.hasImpacted());
        // damage is private, so it is read by reflection.
        Field damage = Block.class.getDeclaredField("damage");
        damage.setAccessible(true);
        assertTrue(damage.getInt(wood) > 0);
    }

    @Test
    void aHardHitOnAWholeBlockDamagesItFullyAndOnlyTheNextHitBreaksIt() throws Exception {
        GameWindow.open();
        Block wood = new Block();
        wood.set(Block.Types.WSB_2x4, false);
        Field listener = Body.class.getDeclaredField("listener");
        listener.setAccessible(true);
        Field damage = Block.class.getDeclaredField("damage"), state = Block.class.getDeclaredField("state");
        damage.setAccessible(true);
        state.setAccessible(true);
        // The block's contact listener is fed a hand-built constraint whose normal impulse Pn[0]
        // stands for the strength of the hit.
        ContactConstraint cc = new ContactConstraint(wood.BODY, new Body());
        HashMap<String, ContactConstraint> ccs = new HashMap<>();
        ccs.put("hit", cc);

        // wood: 130 / 40 gives 3 steps, capped at damage 3
        cc.Pn[0] = 130f;
        ((ContactListener) listener.get(wood.BODY)).report(ccs, 0);
        assertEquals(3, damage.getInt(wood));
        assertEquals("ALIVE", state.get(wood).toString());
        // A 50 impulse on a block already at full damage moves it to DYING.
        cc.Pn[0] = 50f;
        ((ContactListener) listener.get(wood.BODY)).report(ccs, 0);
        assertEquals("DYING", state.get(wood).toString());
    }
}
