package u.aly;

/**
 * Stand-in for the analytics SDK's request sender. It sends nothing and answers null.
 */
public abstract class fk {
	public Object a(fl request, Class type) {
		return null;
	}

	public abstract boolean a();
}
