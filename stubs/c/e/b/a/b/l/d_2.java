package c.e.b.a.b.l;

import java.util.Locale;

/** Stand-in for a library's byte formatter: a byte count as short text, such as "1.5 KiB". */
public class d_2 {
    /** Steps of 1000 (kB, MB…) when si, else of 1024 (KiB, MiB…). */
    public static String a(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }
}
