/*
 * Runs the Jetifier processor on one archive: it loads the default config, builds a processor and
 * transforms the file at the first argument into the path at the second.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Build step: rewrites one support-library archive to androidx (java Jet in.aar out.aar). */
public class Jet {
  public static void main(String[] a) throws Exception {
    Config c = ConfigParser.INSTANCE.loadDefaultConfig();
    Processor p = Processor.Companion.createProcessor3(c, false, false, true, false, false, null);
    Set<FileMapping> s = new HashSet<>();
    // Both arguments are required; with fewer, the array access throws before any work is done.
    s.add(new FileMapping(new File(a[0]), new File(a[1])));
    p.transform2(s, false, false);
  }
}
