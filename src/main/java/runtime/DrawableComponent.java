package runtime;

/**
 * A Drawable component is a component that can draw itself.
 */
public interface DrawableComponent extends Component
{
	/**
	 * Sets and sends OpenGL commands to render this instance.
	 */
	public void draw();
}
