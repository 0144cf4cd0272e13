/*
 * Prints a fixed version string to standard output when run.
 */
package air.com.meng52.lol.android.dkDK;

public class GetVersionCode{

    public static void main(String[] args) {
        System.out.println("8.0.0");
    }
}
