// Stand-in for the GL renderer's host. Under Robolectric GLSurfaceView never calls its
// renderer, so whoever plays the GL thread's part hands this GL10 to onSurfaceCreated,
// onSurfaceChanged and onDrawFrame. It draws nothing, hands out texture names and keeps
// the names that were bound since the last clear.
package glhost;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class GLHost {

	/** What glGetString answers for GL_RENDERER. */
	public static String renderer = "GL stand-in";
	/** Texture names bound by glBindTexture, in order. */
	public static final List<Integer> bound = new ArrayList<Integer>();
	private static int lastName = 0;

	public static GL10 gl() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "glGenTextures":
						int[] names = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) {
							names[(Integer) args[2] + i] = ++lastName;
						}
						return null;
					case "glBindTexture":
						bound.add((Integer) args[1]);
						return null;
					case "glGetString":
						return (Integer) args[0] == GL10.GL_RENDERER ? renderer
								: "GL_OES_draw_texture GL_OES_matrix_get";
					case "equals":
						return proxy == args[0];
					case "hashCode":
						return System.identityHashCode(proxy);
					case "toString":
						return "GLHost";
					default:
						return method.getReturnType() == int.class ? 0 : null;
					}
				});
	}
}
