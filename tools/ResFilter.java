// Rewrites the aapt2-only syntax of library res dirs so Debian's aapt (v1) accepts them. Each rewrite keeps the
// meaning; unchanged files are hard-linked.
//
//   java tools/ResFilter.java <out dir> <name>=<res dir>...     (writes <out dir>/<name>/...)
//
// - <macro> definitions are dropped and every @macro/x is inlined (Material 1.12);
// - <id name=.../> becomes <item type="id" .../>;
// - <attr name="android:x" format=.../> inside a declare-styleable loses its format ("already defined");
// - a second <attr name="x"/> in the same declare-styleable is dropped;
// - <dimen>30%</dimen> becomes <item type="dimen" format="fraction">30%</item> ("Fraction types not allowed");
// - @id/x becomes @+id/x outside values (forward references in Material layouts).
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class ResFilter {
    /**
     * (?s) lets a macro body span lines, and the lazy .*? stops at the first </macro>, so several
     * macros in one file match separately. Group 1 is the name and group 2 the body.
     */
    static final Pattern MACRO = Pattern.compile("(?s)<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>");

    public static void main(String[] args) throws Exception {
        Path out = Paths.get(args[0]);
        Map<String, String> macros = new HashMap<>();
        // Arguments are kept in their given order. A repeated name replaces the earlier dir.
        Map<String, Path> dirs = new LinkedHashMap<>();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            dirs.put(args[i].substring(0, eq), Paths.get(args[i].substring(eq + 1)));
        }
        // All macros are gathered from every dir before any file is rewritten, so a reference can
        // be inlined from a definition in another library. If a name is defined twice, the one
        // read last wins.
        for (Path dir : dirs.values()) for (Path f : xmlFiles(dir)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String s = Files.readString(f);
            if (!s.contains("<macro")) continue;
            Matcher m = MACRO.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int changed = 0, inlined = 0;
        for (var e : dirs.entrySet()) {
            Path src = e.getValue(), dst = out.resolve(e.getKey());
            for (Path f : files(src)) {
                Path t = dst.resolve(src.relativize(f).toString());
                Files.createDirectories(t.getParent());
                // createLink throws if the target exists, so clearing it first lets the tool run
                // again over the same out dir.
                Files.deleteIfExists(t);
                // Files that are not XML, such as images, are hard-linked, which needs src and out
                // on the same filesystem.
                if (!f.toString().endsWith(".xml")) { Files.createLink(t, f); continue; }
                String s = Files.readString(f), r = s;
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                if (values) {
                    r = MACRO.matcher(r).replaceAll("");
                    r = r.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                    // Removes the whitespace left before the self-closing slash, so <id name="x"
                    // /> ends up as <item type="id" name="x"/>.
                    r = r.replaceAll("(?s)(<item type=\"id\" name=\"[^\"]*\"[^>]*?)\\s*/>", "$1/>");
                    r = fixStyleables(r);
                    // Only purely numeric percent bodies match, such as 30% or -12.5%p; any other
                    // dimen is left unchanged.
                    r = r.replaceAll("<dimen(\\s+name=\"[^\"]+\")\\s*>(\\s*-?[0-9.]+%p?\\s*)</dimen>", "<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
                } else {
                    // Only quoted values that start with @id/ are changed; @+id/ does not match
                    // the literal and stays as it is.
                    r = r.replaceAll("\"@id/", "\"@+id/");
                }
                if (r.contains("@macro/")) {
                    // Extra passes resolve macros whose bodies refer to other macros, up to five
                    // levels; deeper text is left in place. A name with no definition stops the
                    // run and reports the file.
                    for (int pass = 0; pass < 5 && r.contains("@macro/"); pass++) {
                        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(r);
                        StringBuilder b = new StringBuilder();
                        while (m.find()) {
                            String v = macros.get(m.group(1));
                            if (v == null) throw new IllegalStateException("macro " + m.group(1) + " in " + f);
                            // quoteReplacement stops a $ or backslash in a macro body from being
                            // read as a group reference.
                            m.appendReplacement(b, Matcher.quoteReplacement(v));
                            inlined++;
                        }
                        m.appendTail(b);
                        r = b.toString();
                    }
                }
                // A file whose text is unchanged is linked rather than copied, so changed counts
                // only files that really differ.
                if (r.equals(s)) Files.createLink(t, f);
                else { Files.writeString(t, r); changed++; }
            }
        }
        System.err.println("ResFilter: rewrote " + changed + " files, inlined " + inlined + " macros");
    }

    static String fixStyleables(String s) {
        if (!s.contains("<declare-styleable")) return s;
        // Each declare-styleable block is rewritten on its own, and text outside the blocks passes
        // through unchanged.
        Matcher m = Pattern.compile("(?s)(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)").matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            String body = m.group(2);
            // android:x attrs lose their format
            Matcher f = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(body);
            StringBuilder fb = new StringBuilder();
            while (f.find()) f.appendReplacement(fb, Matcher.quoteReplacement(f.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            f.appendTail(fb);
            body = fb.toString();
            // drop duplicate self-closing attrs
            Set<String> seen = new HashSet<>();
            // Group 2 is either /> or the full body up to </attr>, so an attr that holds enum or
            // flag children is matched whole.
            Matcher a = Pattern.compile("(?s)<attr\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(body);
            StringBuilder bb = new StringBuilder();
            while (a.find()) {
                // seen.add returns false for a repeated name, and only a self-closing repeat is
                // removed. For example, <attr name="x" format="color"/> followed by <attr
                // name="x"/> keeps the first and drops the second, while a repeat that has a body
                // is kept.
                if (!seen.add(a.group(1)) && a.group(2).equals("/>")) a.appendReplacement(bb, "");
                else a.appendReplacement(bb, Matcher.quoteReplacement(a.group(0)));
            }
            a.appendTail(bb);
            // seen is created anew for each block, so the same attr name in two different
            // styleables is kept in both.
            m.appendReplacement(b, Matcher.quoteReplacement(m.group(1) + bb + m.group(3)));
        }
        m.appendTail(b);
        return b.toString();
    }

    static List<Path> files(Path dir) throws Exception {
        // Sorting fixes the order in which files are processed, which also decides which duplicate
        // macro definition wins.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    }

    static List<Path> xmlFiles(Path dir) throws Exception {
        return files(dir).stream().filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
}
