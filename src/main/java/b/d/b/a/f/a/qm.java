/*
 * Turns rotation-vector sensor events into a 3x3 orientation matrix that is adjusted for the
 * display's current rotation and then published for other threads to read. d and e are scratch
 * buffers that only the sensor callback writes. f is the shared result and is guarded by the lock
 * object b, so a(float[]) copies a consistent snapshot. After each publish, the registered sm
 * listener is notified.
 */
package b.d.b.a.f.a;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;

public final class qm implements SensorEventListener {
    public float[] f;
    public Handler g;
    public sm h;
    public final SensorManager a;
    public final Display c;
    public final float[] d;
    public final float[] e;
    public final Object b;

    public qm(Context context) {
        this.a = (SensorManager) context.getSystemService("sensor");
        this.c = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        this.d = new float[9];
        this.e = new float[9];
        this.b = new Object();
    }

    public final void a() {
        // Stopping is a no-op when g is null, so a repeated call does nothing. Clearing g last
        // also lets the next call return early.
        if (this.g == null) {
            return;
        }
        this.a.unregisterListener(this);
        this.g.post(new tm());
        this.g = null;
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        float firstValue = values[0];
        // A vector whose first three components are all zero is dropped before any matrix work, so
        // no state changes and the listener is not called.
        if (firstValue == 0.0f && values[1] == 0.0f && values[2] == 0.0f) {
            return;
        }
        synchronized (this.b) {
            // f is allocated lazily on the first usable event. Until then a(float[]) returns
            // false.
            if (this.f == null) {
                this.f = new float[9];
            }
        }
        SensorManager.getRotationMatrixFromVector(this.d, sensorEvent.values);
        int rotation = this.c.getRotation();
        // getRotation returns 0 to 3. The values 1, 2 and 3 each remap the axes differently into
        // e, and 0 or any other value copies d into e unchanged.
        if (rotation != 1) {
            if (rotation == 2) {
                SensorManager.remapCoordinateSystem(this.d, 129, 130, this.e);
            } else if (rotation != 3) {
                System.arraycopy(this.d, 0, this.e, 0, 9);
            } else {
                SensorManager.remapCoordinateSystem(this.d, 130, 1, this.e);
            }
        } else {
            SensorManager.remapCoordinateSystem(this.d, 2, 129, this.e);
        }
        // Transpose the 3x3 matrix in place.
        a(1, 3);
        a(2, 6);
        a(5, 7);
        // The finished matrix is copied into f only under the lock, after the remap and transpose
        // are done in e, so readers never see a half-built matrix.
        synchronized (this.b) {
            System.arraycopy(this.e, 0, this.f, 0, 9);
        }
        // h is read once into a local, so a concurrent change between the null check and the call
        // cannot cause a NullPointerException.
        sm listener = this.h;
        if (listener != null) {
            ((vm) listener).a();
        }
    }

    /**
     * Copies f.length (9) floats into out and returns true. It returns false and leaves out
     * untouched when no event has been processed yet. out must hold at least 9 elements.
     */
    public final boolean a(float[] out) {
        synchronized (this.b) {
            if (this.f == null) {
                return false;
            }
            System.arraycopy(this.f, 0, out, 0, this.f.length);
            return true;
        }
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Swaps two entries of e. With row-major layout, index 2 (row 0, column 2) swaps with index 6
     * (row 2, column 0), and the diagonal indexes 0, 4 and 8 are never touched.
     */
    public final void a(int first, int second) {
        float[] matrix = this.e;
        float temp = matrix[first];
        matrix[first] = matrix[second];
        matrix[second] = temp;
    }
}
