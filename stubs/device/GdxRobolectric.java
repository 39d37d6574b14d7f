// Stand-in for the device's GL thread: drives libGDX's renderer callbacks under Robolectric.
package device;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's GL thread. Under Robolectric the GLSurfaceView's GL thread starts but never gets a surface, so libGDX's
 * renderer callbacks never run. Tests call them on the test (main) thread instead.
 */
public final class GdxRobolectric {
  private GdxRobolectric() {}

  /** GL10 handed to the renderer callbacks; AndroidGraphics only asks it for strings and glViewport. */
  public static final GL10 GL10_STUB = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
      (proxy, method, args) -> {
        switch (method.getName()) {
          case "glGetString": return ((Integer) args[0]) == GL10.GL_VERSION ? "OpenGL ES 2.0 Robolectric" : "";
          case "toString": return "GL10_STUB";
          case "hashCode": return 0;
          case "equals": return proxy == args[0];
          // Every other GL10 call does nothing and returns false, 0 or null, unlike a real GL10.
          default:
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            return null;
        }
      });

  public static AndroidGraphics graphics() { return (AndroidGraphics) Gdx.graphics; }

  /** Surface created + sized: runs ApplicationListener.create() and resize(w, h). */
  public static void surface(int width, int height) {
    AndroidGraphics g = graphics();
    g.onSurfaceCreated(GL10_STUB, null);
    g.onSurfaceChanged(GL10_STUB, width, height);
  }

  /** Surface the size of the GL view as laid out by Robolectric (320x470 by default). */
  public static void surface() {
    android.view.View v = graphics().getView();
    surface(v.getWidth(), v.getHeight());
  }

  /** One frame: runs posted Runnables, input events and ApplicationListener.render(). */
  public static void frame() { graphics().onDrawFrame(GL10_STUB); }

  public static void frames(int n) { for (int i = 0; i < n; i++) frame(); }
}
