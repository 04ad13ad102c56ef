package runtime;

/**
 * A logic component is a component that can update its state
 * and make to send events or reply to them.
 */
public interface LogicComponent extends Component
{
	/**
	 * Called once per frame, before drawing.
	 */
	public void update();
}
