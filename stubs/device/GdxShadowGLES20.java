// Stand-in for the device's GPU driver: GLES20 answers enough for libGDX and draws nothing.
package device;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Stand-in for the device's GPU driver (draws nothing). Robolectric's ShadowGLES20 fakes glCreateShader/glCreateProgram/glGenTextures and the int[] forms of
 * glGetShaderiv/glGetProgramiv; every other GLES20 method is a no-op returning 0/null. libGDX's AndroidGL20
 * uses the IntBuffer forms and glGetString, so shaders "fail to compile" and extension checks throw NPE.
 * This adds those.
 */
@Implements(GLES20.class)
public class GdxShadowGLES20 extends ShadowGLES20 {
  @Implementation
  protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
    // Every shader compiles here, whatever its source, unlike on a real driver.
    params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
  }

  @Implementation
  protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
    params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
  }

  @Implementation
  protected static void glGetIntegerv(int pname, IntBuffer params) {
    // Only the maximum texture size gets an answer here (4096); every other query writes 0.
    params.put(params.position(), pname == GLES20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
  }

  @Implementation
  protected static String glGetString(int name) {
    switch (name) {
      case GLES20.GL_VERSION: return "OpenGL ES 2.0 Robolectric";
      case GLES20.GL_EXTENSIONS: return "";
      default: return "Robolectric";
    }
  }

  @Implementation
  protected static String glGetShaderInfoLog(int shader) { return ""; }

  @Implementation
  protected static String glGetProgramInfoLog(int program) { return ""; }
}
