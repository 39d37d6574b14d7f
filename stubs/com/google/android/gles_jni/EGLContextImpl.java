// Stand-in for the device's EGL: GL draws nothing under Robolectric.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL (GL draws nothing here), found before android-all's copy on the class path. The real one creates a
 * GLImpl, whose static initializer is native (UnsatisfiedLinkError on the JVM). EGL10's constants
 * (EGL_NO_CONTEXT) are built from it.
 */
public class EGLContextImpl extends javax.microedition.khronos.egl.EGLContext {
  long mEGLContext;

  public EGLContextImpl(long ctx) { mEGLContext = ctx; }

  /**
   * getGL gives null here, unlike android-all's class, which returns the GLImpl it created.
   */
  @Override public GL getGL() { return null; }
  @Override public boolean equals(Object o) { return o instanceof EGLContextImpl && ((EGLContextImpl) o).mEGLContext == mEGLContext; }
  @Override public int hashCode() { return Long.hashCode(mEGLContext); }
}
