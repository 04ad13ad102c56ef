/*
 * Keeps game components in numbered contexts, each with one list of all components plus separate
 * lists of the logic and the drawable ones. A single static current context decides where
 * addComponent stores a component and which lists the three getters iterate. Callers switch with
 * selectContext before adding or reading.
 */
package runtime;

import java.util.ArrayList;
import java.util.Iterator;

public class ComponentManager
{
	private static int currentContext;
	/**
	 * Index i of ALL, LOGICS and DRAWABLES always refers to the same context, because the static
	 * block and addContext grow all three together.
	 */
	private static final ArrayList<ArrayList<Component>> ALL;
	private static final ArrayList<ArrayList<LogicComponent>> LOGICS;
	private static final ArrayList<ArrayList<DrawableComponent>> DRAWABLES;
	
	static
	{
		ALL = new ArrayList<ArrayList<Component>>();
		LOGICS = new ArrayList<ArrayList<LogicComponent>>();
		DRAWABLES = new ArrayList<ArrayList<DrawableComponent>>();
		// Context 0 exists from class load, so components can be added without creating a context.
		ALL.add(new ArrayList<Component>()); //Context 0
		LOGICS.add(new ArrayList<LogicComponent>()); //Context 0
		DRAWABLES.add(new ArrayList<DrawableComponent>()); //Context 0
		currentContext = 0;
	}

	public static int addContext()
	{
		ALL.add(new ArrayList<Component>());
		LOGICS.add(new ArrayList<LogicComponent>());
		DRAWABLES.add(new ArrayList<DrawableComponent>());
		// The new index is the old count; the first call after class load returns 1.
		return ALL.size()-1;
	}

	public static int getNumberOfContexts()
	{
		return ALL.size();
	}

	public static void selectContext(int index)
	{
		// Only checked when the JVM runs with assertions enabled; otherwise a bad index fails
		// later, at the next list get.
		assert(index >= 0 && index < ALL.size());
		currentContext = index;
	}

	public static void addComponent(Component component)
	{
		ALL.get(currentContext).add(component);
		// The two checks are independent, so a component implementing both interfaces goes into
		// both lists.
		if(LogicComponent.class.isAssignableFrom(component.getClass()))
		{
			LOGICS.get(currentContext).add((LogicComponent)component);
		}
		if(DrawableComponent.class.isAssignableFrom(component.getClass()))
		{
			DRAWABLES.get(currentContext).add((DrawableComponent)component);
		}
	}

	public static Iterator<Component> getAllComponents()
	{
		return ALL.get(currentContext).iterator();
	}

	public static Iterator<LogicComponent> getLogics()
	{
		return LOGICS.get(currentContext).iterator();
	}

	public static Iterator<DrawableComponent> getDrawables()
	{
		return DRAWABLES.get(currentContext).iterator();
	}
}
