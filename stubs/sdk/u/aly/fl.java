package u.aly;

import org.json.JSONObject;

/**
 * Stand-in for the analytics SDK's request base: an address and a JSON body.
 */
public abstract class fl {
	protected String d;

	public fl(String address) {
		this.d = address;
	}

	public void a(String address) {
		this.d = address;
	}

	public abstract String b();

	public abstract JSONObject a();
}
