// Stand-in for the platform's ResManager: no translations are shipped, so the description is the text.
package kd.bos.dataentity.resource;

public class ResManager {
	public static String loadKDString(String description, String resourceId, String systemType, Object... args) {
		return args.length == 0 ? description : String.format(description, args);
	}
}
