package runtime;

/**
 * A component of the game. It is an element
 * that can be updated (changing its state when
 * the game's state changes, managing events)
 * or drawn (representing the game's state with
 * a form, color, animation...). It can be both.
 */
public interface Component
{}
