/*
 * Declares three abstract methods and an empty nested interface type.
 */
package g7;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    interface a_3 {
    }

    Task<String> a();

    String c();

    void b(a_3 listener);
}
