// Resolves the Android library closure the way Gradle does and writes it flat into pom.xml.
//
//   java tools/AarClosure.java android-deps.txt pom.xml
//
// Why: Gradle-written POMs list AAR dependencies without <type>aar</type>, pin siblings with hard ranges and
// (for Kotlin multiplatform roots) name the JVM/Android artifact only in their .module file, so Maven cannot
// walk them. This tool reads the .module file (else the POM) of every module, takes the highest version asked
// for (pins in android-deps.txt win), follows "available-at" to the androidJvm (else jvm) variant, and rewrites
// the block between <!-- BEGIN aar-closure --> and <!-- END aar-closure --> with one dependency per module,
// each excluding *:* so Maven never walks those POMs again. POMs with a <parent> that were not published by
// Gradle stay normal Maven dependencies. Missing POM/.module files are fetched through mvn (batched); a version
// the registry lacks becomes the lowest newer served release (reported on stderr).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Builds a flat dependency list in three stages: read roots, pins and exclusions, settle one
 * version per module, then write the result into the target POM. The version map is raised to a
 * fixpoint. Each round, reach() walks the graph from the roots, and raise() lifts each module to
 * the highest version that any edge, redirect or reachable constraint requests. info() turns each
 * "ga:version" into a cached Info, using readModule on the Gradle .module JSON when it is
 * available and readPom otherwise. Missing files are downloaded into the local repository by
 * prefetch, fetch and mvn, with a scratch Maven project. The static maps carry state across all
 * these calls, so an Info, once cached under a key, does not change.
 */
public class AarClosure {
    /**
     * file() and metaVersions() look for fetched POM, .module and maven-metadata files under this
     * tree after mvn has run.
     */
    static final Path REPO = Paths.get(System.getProperty("user.home"), ".m2", "repository");
    /**
     * Relative to the working directory; mvn() overwrites its pom.xml and mvn.log on every call.
     */
    static final Path WORK = Paths.get("target", "aar-closure");

    /**
     * ga is "group:artifact"; version can be null when a .module redirect gives none, and raise()
     * ignores that.
     */
    record Req(String ga, String version) {}

    /**
     * Filled by exactly one of readPom or readModule, or marked plainMaven, and then cached per
     * "ga:version" in infos.
     */
    static class Info { // what one module version says
        List<Req> deps = new ArrayList<>();
        List<Req> constraints = new ArrayList<>();
        String ext;          // aar / jar / null (no artifact)
        String classifier;   // null if none
        String redirect;     // ga of available-at target
        String redirectVersion;
        boolean plainMaven;  // has <parent>, not Gradle: leave to Maven
    }

    /**
     * Maps ga to a forced version. raise() swaps every requested version for the pin, so a pinned
     * module can only ever hold its pin.
     */
    static Map<String, String> pins = new HashMap<>();
    static Map<String, List<String>> excludes = new HashMap<>(); // ga -> excluded g:a (only for deps left to Maven)
    /**
     * Maps a requested "ga:version" to the version actually served. It is a TreeMap, so the stderr
     * report comes out sorted.
     */
    static Map<String, String> substituted = new TreeMap<>();
    /**
     * Cache keyed by "ga:version"; a substituted key also points at the Info of its served
     * version.
     */
    static Map<String, Info> infos = new HashMap<>();

    /**
     * args[0] is the dependency list file and args[1] is the POM to rewrite.
     */
    public static void main(String[] args) throws Exception {
        List<Req> mainRoots = new ArrayList<>(), testRoots = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            // Everything from '#' to the end of the line is a comment.
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            String[] p = line.split("\\s+");
            // "exclude <ga> <g:a>" lines are used only when writing exclusions for modules left to
            // Maven.
            if (p[0].equals("exclude")) { excludes.computeIfAbsent(p[1], k -> new ArrayList<>()).add(p[2]); continue; }
            // main, test and pin lines need "g:a:v". Fewer than three colon parts throws
            // ArrayIndexOutOfBoundsException; extra parts are ignored.
            String[] c = p[1].split(":");
            Req r = new Req(c[0] + ":" + c[1], c[2]);
            switch (p[0]) {
                case "main" -> mainRoots.add(r);
                case "test" -> testRoots.add(r);
                case "pin" -> pins.put(r.ga, r.version);
                default -> throw new IllegalArgumentException(line);
            }
        }
        Files.createDirectories(WORK);
        // Holds the chosen version per ga; only raise() and reach() write to it.
        Map<String, String> ver = new TreeMap<>();
        List<Req> all = new ArrayList<>(mainRoots);
        all.addAll(testRoots);
        // A ga listed under both main and test keeps the higher of its two versions.
        for (Req r : all) raise(ver, r.ga, r.version);
        // fixpoint: highest version wins over every edge and constraint of the reachable graph
        for (int round = 0; ; round++) {
            // Recomputed each round, because a raised version can have different edges.
            Set<String> reach = reach(all, ver);
            boolean changed = false;
            for (String ga : reach) {
                Info in = info(ga, ver.get(ga));
                // changed becomes true if any raise() moves a version; dependency edges and
                // redirects are applied before constraints.
                for (Req d : in.deps) changed |= raise(ver, d.ga, d.version);
                if (in.redirect != null) changed |= raise(ver, in.redirect, in.redirectVersion);
            }
            // Constraints are applied only to modules already reachable, so they can raise a
            // version but never add a module.
            for (String ga : reach) {
                for (Req c : info(ga, ver.get(ga)).constraints)
                    if (reach.contains(c.ga)) changed |= raise(ver, c.ga, c.version);
            }
            if (!changed) break;
            // With round starting at 0, the run fails if the 52nd pass still changes a version.
            if (round > 50) throw new IllegalStateException("no fixpoint");
        }
        // Modules reachable from the main roots keep compile scope; anything reachable only
        // through test roots gets test scope.
        Set<String> mainSet = reach(mainRoots, ver), allSet = reach(all, ver);
        StringBuilder out = new StringBuilder();
        int aars = 0, jars = 0, maven = 0;
        for (String ga : new TreeSet<>(allSet)) {
            Info in = info(ga, ver.get(ga));
            // Modules with no artifact, such as redirecting multiplatform roots or non-jar
            // packaging, are skipped unless left to Maven.
            if (in.ext == null && !in.plainMaven) continue;
            String[] g = ga.split(":");
            boolean test = !mainSet.contains(ga);
            // The version written is the served one when a substitution exists. For example, if
            // ver holds 1.2.0, which is missing, and newerServed chose 1.2.3, then 1.2.3 is
            // written.
            out.append("    <dependency><groupId>").append(g[0]).append("</groupId><artifactId>").append(g[1])
               .append("</artifactId><version>").append(substituted.getOrDefault(ga + ":" + ver.get(ga), ver.get(ga))).append("</version>");
            if (in.classifier != null) out.append("<classifier>").append(in.classifier).append("</classifier>");
            if ("aar".equals(in.ext)) out.append("<type>aar</type>");
            if (test) out.append("<scope>test</scope>");
            // These keep Maven's own transitive resolution, trimmed only by the exclude lines from
            // the list file.
            if (in.plainMaven) {
                maven++;
                if (excludes.containsKey(ga)) {
                    out.append("<exclusions>");
                    for (String x : excludes.get(ga)) {
                        String[] xg = x.split(":");
                        out.append("<exclusion><groupId>").append(xg[0]).append("</groupId><artifactId>").append(xg[1]).append("</artifactId></exclusion>");
                    }
                    out.append("</exclusions>");
                }
            }
            else {
                // The wildcard exclusion stops Maven from reading this POM's dependencies, because
                // the closure already lists them flat.
                out.append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>");
                if ("aar".equals(in.ext)) aars++; else jars++;
            }
            out.append("</dependency>\n");
        }
        Path pom = Paths.get(args[1]);
        String text = Files.readString(pom);
        // The END search includes its four-space indent, so that indent and the marker survive the
        // rewrite; an END marker with different indentation is not found and the run throws.
        int b = text.indexOf("<!-- BEGIN aar-closure -->"), e = text.indexOf("    <!-- END aar-closure -->");
        if (b < 0 || e < 0) throw new IllegalStateException("markers missing in " + pom);
        // Moves b past the newline that ends the BEGIN line, so the BEGIN line itself is kept.
        b = text.indexOf('\n', b) + 1;
        // Each generated line is already indented and ends with a newline, so it fits between the
        // two marker lines.
        Files.writeString(pom, text.substring(0, b) + out + text.substring(e));
        for (var s : substituted.entrySet()) System.err.println("substituted " + s.getKey() + " -> " + s.getValue());
        System.err.println("closure: " + aars + " AARs, " + jars + " jars, " + maven + " left to Maven");
    }

    /**
     * Returns true only when the map changes. For example, with old 1.2.0 and request 1.10.0, cmp
     * compares 2 with 10 as numbers, so the version is raised. With a pin of 1.5, a request for
     * 2.0 becomes 1.5 first.
     */
    static boolean raise(Map<String, String> ver, String ga, String v) {
        if (v == null || v.isEmpty()) return false;
        if (pins.containsKey(ga)) v = pins.get(ga);
        String old = ver.get(ga);
        if (old != null && cmp(old, v) >= 0) return false;
        ver.put(ga, v);
        return true;
    }

    /**
     * Breadth-first walk, one frontier level at a time, returning the visited ga set in insertion
     * order. Plain-Maven modules are included but not expanded.
     */
    static Set<String> reach(List<Req> roots, Map<String, String> ver) throws Exception {
        Set<String> seen = new LinkedHashSet<>();
        Deque<String> todo = new ArrayDeque<>();
        for (Req r : roots) todo.add(r.ga);
        List<String> level = new ArrayList<>(todo);
        while (!todo.isEmpty()) {
            // prefetch the whole frontier in one mvn call
            prefetch(todo.stream().filter(ga -> !seen.contains(ga)).map(ga -> ga + ":" + ver.get(ga)).toList());
            // Frontier entries whose version is still unknown become "ga:null", which prefetch
            // skips.
            Deque<String> next = new ArrayDeque<>();
            while (!todo.isEmpty()) {
                String ga = todo.poll();
                // A ga queued more than once in a level is processed only once.
                if (!seen.add(ga)) continue;
                Info in = info(ga, ver.get(ga));
                if (in.plainMaven) continue;
                // A newly met module gets its first requested version. Existing versions are left
                // alone here; raising them is the fixpoint loop's job.
                for (Req d : in.deps) { if (!ver.containsKey(d.ga)) raise(ver, d.ga, d.version); next.add(d.ga); }
                if (in.redirect != null) { if (!ver.containsKey(in.redirect)) raise(ver, in.redirect, in.redirectVersion); next.add(in.redirect); }
            }
            todo = next;
        }
        return seen;
    }

    // ---------------------------------------------------------------- reading one module
    static Info info(String ga, String v) throws Exception {
        // Lookup order: cache, then recorded substitution, then local file, then one more fetch,
        // then the nearest served version.
        String key = ga + ":" + v;
        Info cached = infos.get(key);
        if (cached != null) return cached;
        String sub = substituted.get(key);
        // A request already known to be unserved resolves to the Info of its served version.
        if (sub != null) return info(ga, sub);
        Path pom = file(ga, v, "pom");
        if (!Files.exists(pom)) prefetch(List.of(key));
        // Still missing after the fetch: newerServed picks a replacement or throws. The
        // replacement's Info is cached under the requested key too.
        if (!Files.exists(pom)) {
            String nv = newerServed(ga, v);
            substituted.put(key, nv);
            System.err.println("not served: " + key + " -> " + nv);
            Info in = info(ga, nv);
            infos.put(key, in);
            return in;
        }
        String pomText = Files.readString(pom);
        Info in = new Info();
        // Gradle leaves this marker in POMs that have a .module file. If that file cannot be
        // fetched, the POM is read instead.
        boolean gradle = pomText.contains("published-with-gradle-metadata");
        if (gradle) {
            Path mod = file(ga, v, "module");
            if (!Files.exists(mod)) fetch(List.of(key + ":module"));
            if (Files.exists(mod)) readModule(in, ga, v, Files.readString(mod));
            else readPom(in, pomText);
        } else if (pomText.contains("<parent>")) {
            in.plainMaven = true;
        } else readPom(in, pomText);
        infos.put(key, in);
        return in;
    }

    /**
     * Comments, build, profiles and reporting sections are removed first, so that dependency and
     * packaging tags inside them are not counted.
     */
    static void readPom(Info in, String pom) {
        pom = pom.replaceAll("(?s)<!--.*?-->", "").replaceAll("(?s)<build>.*?</build>", "")
                 .replaceAll("(?s)<profiles>.*?</profiles>", "").replaceAll("(?s)<reporting>.*?</reporting>", "");
        // The dependencies sections are stripped before the lookup, so tag() finds the project's
        // own packaging. No packaging means jar, as in Maven; bundle counts as jar; any other
        // packaging means no artifact.
        String packaging = tag(pom.replaceAll("(?s)<dependencies>.*</dependencies>", ""), "packaging");
        if (packaging == null || packaging.equals("jar") || packaging.equals("bundle")) in.ext = "jar";
        else if (packaging.equals("aar")) in.ext = "aar";
        else in.ext = null;
        // Only the first dependencyManagement block is read. It is cut out so its entries become
        // constraints, not edges.
        Matcher dm = Pattern.compile("(?s)<dependencyManagement>(.*?)</dependencyManagement>").matcher(pom);
        String managed = "";
        if (dm.find()) { managed = dm.group(1); pom = pom.replace(dm.group(0), ""); }
        for (String d : blocks(pom, "dependency")) {
            String scope = tag(d, "scope");
            // A missing scope counts as compile; test, provided, system and import are dropped.
            if (scope != null && !scope.equals("compile") && !scope.equals("runtime")) continue;
            if ("true".equals(tag(d, "optional"))) continue;
            String v = tag(d, "version");
            // No property interpolation is done, so versions that are missing or built from ${...}
            // are skipped.
            if (v == null || v.contains("${")) continue;
            in.deps.add(new Req(tag(d, "groupId") + ":" + tag(d, "artifactId"), lower(v)));
        }
        for (String d : blocks(managed, "dependency")) {
            // Imported BOMs are not followed.
            if ("import".equals(tag(d, "scope"))) continue;
            String v = tag(d, "version");
            if (v == null || v.contains("${")) continue;
            in.constraints.add(new Req(tag(d, "groupId") + ":" + tag(d, "artifactId"), lower(v)));
        }
    }

    /**
     * Chooses one runtime library variant by score: no platform type scores 2, jvm 3, androidJvm
     * 4, other platforms are dropped, an android environment adds 1, and debug build types are
     * dropped. Ties keep the earlier variant. For example, jvm with android (3+1=4) ties
     * androidJvm (4), and the first one listed wins.
     */
    static void readModule(Info in, String ga, String v, String json) {
        Object root = new Json(json).value();
        List<Object> variants = list(map(root).get("variants"));
        Map<String, Object> best = null;
        int bestScore = -1;
        for (Object o : variants) {
            Map<String, Object> var = map(o);
            Map<String, Object> at = map(var.getOrDefault("attributes", Map.of()));
            String usage = (String) at.get("org.gradle.usage");
            String cat = (String) at.get("org.gradle.category");
            if (usage == null || !(usage.equals("java-runtime") || usage.equals("kotlin-runtime"))) continue;
            if (cat != null && !cat.equals("library")) continue;
            String plat = (String) at.get("org.jetbrains.kotlin.platform.type");
            String env = (String) at.get("org.gradle.jvm.environment");
            String bt = (String) at.get("com.android.build.api.attributes.BuildTypeAttr");
            int score = plat == null ? 2 : plat.equals("androidJvm") ? 4 : plat.equals("jvm") ? 3 : 0;
            if (score == 0) continue;
            if ("android".equals(env)) score += 1;
            if ("debug".equals(bt)) continue;
            if (score > bestScore) { bestScore = score; best = var; }
        }
        // No usable variant: no artifact and no edges.
        if (best == null) { in.ext = null; return; }
        // The artifact lives in another module. Only the redirect is recorded, and this variant's
        // dependencies and files are ignored.
        Object at = best.get("available-at");
        if (at != null) {
            Map<String, Object> a = map(at);
            in.redirect = a.get("group") + ":" + a.get("module");
            in.redirectVersion = (String) a.get("version");
            return;
        }
        for (Object o : list(best.getOrDefault("dependencies", List.of()))) {
            Map<String, Object> d = map(o);
            Map<String, Object> dat = map(d.getOrDefault("attributes", Map.of()));
            if (dat.get("org.gradle.category") != null && !"library".equals(dat.get("org.gradle.category"))) continue; // platforms
            // Dependencies without any version are skipped.
            String dv = version(d);
            if (dv == null) continue;
            in.deps.add(new Req(d.get("group") + ":" + d.get("module"), dv));
        }
        for (Object o : list(best.getOrDefault("dependencyConstraints", List.of()))) {
            Map<String, Object> d = map(o);
            String dv = version(d);
            if (dv != null) in.constraints.add(new Req(d.get("group") + ":" + d.get("module"), dv));
        }
        // The first .aar or .jar file gives the extension; any text after "artifact-version-" in
        // its name is the classifier. For example, artifact foo 1.2 with file foo-1.2-android.aar
        // gives aar with classifier android. If no file matches, ext stays null.
        String artifact = ga.split(":")[1];
        for (Object o : list(best.getOrDefault("files", List.of()))) {
            String name = (String) map(o).get("name");
            if (!(name.endsWith(".aar") || name.endsWith(".jar"))) continue;
            in.ext = name.substring(name.length() - 3);
            String base = artifact + "-" + v;
            String stem = name.substring(0, name.length() - 4);
            if (stem.startsWith(base + "-")) in.classifier = stem.substring(base.length() + 1);
            break;
        }
    }

    /**
     * "strictly" is preferred, then "requires", then "prefers". A range is reduced to its lower
     * bound.
     */
    static String version(Map<String, Object> d) {
        Object vo = d.get("version");
        if (vo == null) return null;
        Map<String, Object> vm = map(vo);
        String s = (String) vm.getOrDefault("strictly", vm.get("requires"));
        if (s == null) s = (String) vm.get("prefers");
        return s == null ? null : lower(s);
    }

    /**
     * Turns a Maven range into one version: "[1.2,2.0)" gives 1.2, "[1.5]" gives 1.5, and "(,3.0]"
     * has no lower bound, so it gives 3.0.
     */
    static String lower(String v) {
        v = v.trim();
        if (v.startsWith("[") || v.startsWith("(")) {
            String inner = v.substring(1, v.length() - 1);
            String lo = inner.split(",", -1)[0].trim();
            if (lo.isEmpty()) lo = inner.split(",", -1)[1].trim();
            return lo;
        }
        return v;
    }

    // ---------------------------------------------------------------- fetching through mvn
    static Path file(String ga, String v, String ext) {
        // For example, a.b:c at 1.0 with ext pom maps to a/b/c/1.0/c-1.0.pom under REPO.
        String[] g = ga.split(":");
        return REPO.resolve(g[0].replace('.', '/')).resolve(g[1]).resolve(v).resolve(g[1] + "-" + v + "." + ext);
    }

    /**
     * Two batched passes: first the missing POMs, then, after reading those POMs, the .module
     * files of the Gradle-published ones.
     */
    static void prefetch(List<String> keys) throws Exception {
        List<String> need = new ArrayList<>();
        for (String k : keys) {
            String[] c = k.split(":");
            // Keys with an unknown version or an existing substitution are not fetched.
            if (c.length < 3 || c[2].equals("null")) continue;
            if (substituted.containsKey(k)) continue;
            if (!Files.exists(file(c[0] + ":" + c[1], c[2], "pom"))) need.add(k + ":pom");
        }
        fetch(need);
        // .module files of the Gradle-published ones
        List<String> mods = new ArrayList<>();
        for (String k : keys) {
            String[] c = k.split(":");
            if (c.length < 3) continue;
            Path pom = file(c[0] + ":" + c[1], c[2], "pom");
            if (Files.exists(pom) && Files.readString(pom).contains("published-with-gradle-metadata")
                    && !Files.exists(file(c[0] + ":" + c[1], c[2], "module"))) mods.add(k + ":module");
        }
        fetch(mods);
    }

    /**
     * Items mvn could not resolve; fetch filters them out so they are not requested again during
     * this run.
     */
    static Set<String> failed = new HashSet<>();

    // each entry g:a:v:type; resolves them in one scratch project (best effort: what is missing stays missing)
    static void fetch(List<String> items) throws Exception {
        // Duplicates are removed so each coordinate appears once in the scratch POM.
        items = items.stream().filter(i -> !failed.contains(i)).distinct().toList();
        if (items.isEmpty()) return;
        StringBuilder deps = new StringBuilder();
        for (String i : items) {
            String[] c = i.split(":");
            // The wildcard exclusion limits the download to the named POM or .module file, not its
            // dependencies.
            deps.append("<dependency><groupId>").append(c[0]).append("</groupId><artifactId>").append(c[1])
                .append("</artifactId><version>").append(c[2]).append("</version><type>").append(c[3])
                .append("</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n");
        }
        boolean ok = mvn(deps.toString(), "dependency:resolve");
        if (!ok && items.size() > 1) {
            // mvn names every artifact it could not resolve; retry one by one only those it did not name
            String log = Files.readString(WORK.resolve("mvn.log"));
            // Items whose file arrived are done; items named in the log as g:a:type:v are marked
            // failed; the rest are tried alone, since the batch may have failed because of another
            // item.
            for (String i : items) {
                String[] c = i.split(":");
                if (Files.exists(file(c[0] + ":" + c[1], c[2], c[3]))) continue;
                if (log.contains(c[0] + ":" + c[1] + ":" + c[3] + ":" + c[2])) failed.add(i);
                else fetch1(i);
            }
        } else if (!ok) failed.addAll(items);
    }

    static void fetch1(String i) throws Exception {
        String[] c = i.split(":");
        String d = "<dependency><groupId>" + c[0] + "</groupId><artifactId>" + c[1] + "</artifactId><version>" + c[2]
                + "</version><type>" + c[3] + "</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>";
        if (!mvn(d, "dependency:resolve")) failed.add(i);
    }

    /**
     * Writes a scratch POM listing the given dependencies and runs the goal in batch, quiet mode,
     * with all output in mvn.log. Success means exit code 0.
     */
    static boolean mvn(String deps, String goal) throws Exception {
        String pom = "<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>"
                + "<groupId>scratch</groupId><artifactId>aar-closure</artifactId><version>1</version><packaging>pom</packaging>"
                + "<dependencies>" + deps + "</dependencies>"
                + "<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version></plugin></plugins></build></project>";
        Files.writeString(WORK.resolve("pom.xml"), pom);
        Process p = new ProcessBuilder("mvn", "-B", "-q", "-f", WORK.resolve("pom.xml").toString(), goal)
                .redirectErrorStream(true).redirectOutput(WORK.resolve("mvn.log").toFile()).start();
        return p.waitFor() == 0;
    }

    static String newerServed(String ga, String v) throws Exception {
        String[] g = ga.split(":");
        Path dir = REPO.resolve(g[0].replace('.', '/')).resolve(g[1]);
        // With no metadata yet, resolving the open range [0,) makes Maven download the artifact's
        // metadata files.
        if (metaVersions(dir).isEmpty())
            mvn("<dependency><groupId>" + g[0] + "</groupId><artifactId>" + g[1] + "</artifactId><version>[0,)</version><type>pom</type>"
                + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>", "dependency:resolve");
        List<String> vs = metaVersions(dir);
        // nearest served release: a newer one of the same minor, else the highest older one, else the lowest newer
        // one (a newer minor would drag its whole family and their dependants up)
        boolean pre = isPre(v);
        // Takes "major.minor" from the request; for example 1.4.2 gives 1.4. Pre-releases are
        // considered only when the request is itself a pre-release.
        String minor = v.replaceAll("^(\\d+\\.\\d+).*", "$1");
        String best = null;
        // For example, a request for 1.4.2 with [1.3.9, 1.4.5, 1.4.7, 1.5.0] served gives 1.4.5;
        // with only [1.3.9, 1.5.0] served, it gives 1.3.9.
        for (String x : vs)
            if (cmp(x, v) > 0 && (pre || !isPre(x)) && x.startsWith(minor + ".") && (best == null || cmp(x, best) < 0)) best = x;
        if (best == null) for (String x : vs)
            if (cmp(x, v) < 0 && !isPre(x) && (best == null || cmp(x, best) > 0)) best = x;
        if (best == null) for (String x : vs)
            if (cmp(x, v) > 0 && (pre || !isPre(x)) && (best == null || cmp(x, best) < 0)) best = x;
        if (best == null) throw new IllegalStateException("no served version of " + ga + " at or above " + v + " (served: " + vs + ")");
        return best;
    }

    /**
     * A substring test, so a version such as 1.0.0-beta01 counts as a pre-release.
     */
    static boolean isPre(String v) { return v.matches(".*(alpha|beta|rc|RC|M\\d|dev|SNAPSHOT).*"); }

    /**
     * Collects every <version> value from each maven-metadata*.xml in the artifact directory; an
     * absent directory gives an empty list, and duplicates are harmless to the callers.
     */
    static List<String> metaVersions(Path dir) throws IOException {
        List<String> out = new ArrayList<>();
        if (!Files.isDirectory(dir)) return out;
        try (Stream<Path> s = Files.list(dir)) {
            for (Path m : s.filter(p -> p.getFileName().toString().matches("maven-metadata.*\\.xml")).toList()) {
                Matcher mm = Pattern.compile("<version>([^<]+)</version>").matcher(Files.readString(m));
                while (mm.find()) out.add(mm.group(1).trim());
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- small helpers
    static int cmp(String a, String b) {
        // Parts split on dots and hyphens are compared in pairs. Numbers compare numerically and
        // rank above qualifiers, and a part beyond 19 digits makes parseLong throw.
        String[] x = a.split("[.\\-]"), y = b.split("[.\\-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing part equals a zero part, so 1.0 equals 1.0.0. A missing part ranks below a
            // number and above a qualifier.
            String p = i < x.length ? x[i] : null, q = i < y.length ? y[i] : null;
            if (p == null) { if (q.matches("\\d+") && Long.parseLong(q) == 0) continue; return q.matches("\\d+") ? -1 : 1; }   // 1.0 > 1.0-beta
            if (q == null) { if (p.matches("\\d+") && Long.parseLong(p) == 0) continue; return p.matches("\\d+") ? 1 : -1; }
            boolean pn = p.matches("\\d+"), qn = q.matches("\\d+");
            int c;
            if (pn && qn) c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            else if (pn) c = 1; else if (qn) c = -1;
            else c = qual(p).compareTo(qual(q));
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * Builds a sort key: rank (alpha 1, beta 2, rc/cr 3, anything else 0), then the trailing
     * number padded to nine digits, then the text. For example, rc10 sorts after rc9.
     */
    static String qual(String s) {
        String l = s.toLowerCase();
        String rank = l.startsWith("alpha") ? "1" : l.startsWith("beta") ? "2" : (l.startsWith("rc") || l.startsWith("cr")) ? "3" : "0";
        Matcher m = Pattern.compile("(\\d+)$").matcher(l);
        String num = m.find() ? String.format("%09d", Long.parseLong(m.group(1))) : "000000000";
        return rank + num + l;
    }

    /**
     * Returns the trimmed text of the first element with that name, or null; text containing '<'
     * does not match.
     */
    static String tag(String s, String t) {
        Matcher m = Pattern.compile("<" + t + ">\\s*([^<]*?)\\s*</" + t + ">").matcher(s);
        return m.find() ? m.group(1) : null;
    }

    /**
     * Returns the inner text of each element with that name in order; the lazy match ends each one
     * at the first closing tag.
     */
    static List<String> blocks(String s, String t) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("(?s)<" + t + ">(.*?)</" + t + ">").matcher(s);
        while (m.find()) out.add(m.group(1));
        return out;
    }

    /**
     * An unchecked cast; JSON of an unexpected shape fails with ClassCastException where the value
     * is used.
     */
    @SuppressWarnings("unchecked") static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }
    @SuppressWarnings("unchecked") static List<Object> list(Object o) { return (List<Object>) o; }

    // minimal JSON reader
    static class Json {
        /**
         * s is the whole text and i the shared cursor that value, ws and str advance.
         */
        final String s; int i;
        Json(String s) { this.s = s; }
        /**
         * Recursive descent over well-formed input. After a key, the next character is skipped as
         * the colon; after each member, one character is consumed, and only '}' or ']' ends the
         * container. Objects keep key order, and numbers come back as raw strings.
         */
        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>(); i++; ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) { ws(); String k = str(); ws(); i++; m.put(k, value()); ws(); if (s.charAt(i++) == '}') return m; }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>(); i++; ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) { l.add(value()); ws(); if (s.charAt(i++) == ']') return l; }
            }
            if (c == '"') return str();
            int st = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String w = s.substring(st, i);
            return w.equals("true") ? Boolean.TRUE : w.equals("false") ? Boolean.FALSE : w.equals("null") ? null : w;
        }
        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        String str() {
            StringBuilder b = new StringBuilder(); i++;
            while (s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\') {
                    char e = s.charAt(i++);
                    if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    else b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
                } else b.append(c);
            }
            // Steps past the closing quote.
            i++;
            return b.toString();
        }
    }
}
