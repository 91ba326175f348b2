// Declares the framework resources that the res dirs name but Debian's framework-res.apk (API 29) lacks
// (android:lStar, @android:color/system_*, ...), with their real ids read from android.R in the android-all jar,
// as a res dir of package "android" that `aapt package -x` turns into a second -I apk.
//
//   java tools/FrameworkSupplement.java <android-all.jar> <framework-res.apk> <aapt> <out dir> <res dir>...
//
// Writes <out dir>/AndroidManifest.xml and <out dir>/res/values/values.xml (public.xml pins the ids).
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Works in three fixed steps that share only the sets have and want: dump what the framework apk
 * defines, collect the android: names the res dirs use, then resolve each missing name to its id
 * in android.R and write it out.
 */
public class FrameworkSupplement {
    public static void main(String[] args) throws Exception {
        Path androidAll = Paths.get(args[0]);
        String frameworkApk = args[1], aapt = args[2];
        Path out = Paths.get(args[3]);
        // what framework-res has
        Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkApk).redirectErrorStream(true).start();
        Set<String> have = new HashSet<>();
        // Each match becomes a type/name key such as attr/lStar, in the same form the res-dir scan
        // builds, so the later removeIf can compare keys directly. The whole output is read before
        // waitFor, so the child process never blocks on a full pipe.
        Matcher hm = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+):").matcher(new String(p.getInputStream().readAllBytes()));
        while (hm.find()) have.add(hm.group(1) + "/" + hm.group(2));
        p.waitFor();
        // With stderr merged into stdout, a failed dump yields no matches; going on would treat
        // every referenced name as missing.
        if (have.isEmpty()) throw new IllegalStateException("could not read " + frameworkApk);
        // what the res dirs name
        Set<String> want = new TreeSet<>();
        // Groups 1 and 2 take @android:type/name and ?android:type/name. Group 3 takes the
        // ?android:name attr shorthand. Group 4 takes attribute names written as android:x= in
        // layouts. Group 5 takes style items such as name="android:textColor". The last three are
        // all filed under attr.
        Pattern ref = Pattern.compile("[@?]android:(\\w+)/([\\w.]+)|\\?android:([\\w.]+)|\\bandroid:(\\w+)\\s*=|name=\"android:(\\w+)\"");
        for (int i = 4; i < args.length; i++) {
            Path dir = Paths.get(args[i]);
            if (!Files.isDirectory(dir)) continue;
            List<Path> xs;
            try (Stream<Path> s = Files.walk(dir)) { xs = s.filter(f -> f.toString().endsWith(".xml")).toList(); }
            for (Path f : xs) {
                Matcher m = ref.matcher(Files.readString(f));
                while (m.find()) {
                    if (m.group(1) != null) want.add(m.group(1) + "/" + m.group(2));
                    else if (m.group(3) != null) want.add("attr/" + m.group(3));
                    else if (m.group(4) != null) want.add("attr/" + m.group(4));
                    else want.add("attr/" + m.group(5));
                }
            }
        }
        // What remains is only what the apk lacks; the TreeSet keeps the output sorted by type,
        // then name.
        want.removeIf(w -> have.contains(w) || w.startsWith("attr/xmlns") || w.startsWith("+"));
        // their ids from android.R
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int n = 0;
        // The null parent keeps the application classpath out of the lookup, so the android.R
        // classes are loaded from the given jar.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String w : want) {
                String type = w.substring(0, w.indexOf('/')), name = w.substring(w.indexOf('/') + 1);
                Integer id;
                try {
                    // Each resource type maps to a nested R class, and dots in style names become
                    // underscores in field names, so style/Theme.Material is read from
                    // R$style.Theme_Material. A name the jar does not define is skipped without a
                    // message.
                    id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
                } catch (ReflectiveOperationException | LinkageError e) {
                    continue;
                }
                // The values are placeholders that only let aapt resolve the name, while the
                // public entry fixes the id. Only lStar gets a format. Any other type, such as
                // layout, gives null and is not written.
                String decl = switch (type) {
                    case "attr" -> "<attr name=\"" + name + "\"" + ("lStar".equals(name) ? " format=\"float\"" : "") + "/>";
                    case "color" -> "<color name=\"" + name + "\">#ff000000</color>";
                    case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                    case "string" -> "<string name=\"" + name + "\"></string>";
                    case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                    case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                    case "style" -> "<style name=\"" + name + "\"/>";
                    case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                    case "drawable" -> "<drawable name=\"" + name + "\">#00000000</drawable>";
                    default -> null;
                };
                if (decl == null) continue;
                values.append("  ").append(decl).append('\n');
                // %08x keeps the leading zero of framework ids, so an id of 0x1010000 is written
                // as 0x01010000.
                values.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                n++;
            }
        }
        values.append("</resources>\n");
        Files.createDirectories(out.resolve("res/values"));
        Files.writeString(out.resolve("res/values/values.xml"), values.toString());
        Files.writeString(out.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // n counts only the names that were written, not every name that was wanted.
        System.err.println("FrameworkSupplement: " + n + " framework resources declared");
    }
}
