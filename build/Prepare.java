/*
 * Prepares an Android app for a Maven build in a fixed order, each step feeding the next. main
 * sets the static target first, and every step writes under it. Sorted AAR names decide the order
 * of the library resource folders and which AAR's R.txt a package keeps. pinnedIds reads the
 * hand-kept ids, and appResources turns every pin that some resource defines into public.xml. aapt
 * then assigns ids over the app and library resources, checkPins throws if any pinned id moved,
 * and writeLibraryRs gives each library package an R class holding the app's final values.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build steps that an Android build would do and Maven can't (run in generate-sources):
 * copies the sources that compile (src/main/java less build/not-yet-built.txt), unzips the
 * AARs' classes, compiles the app's and the libraries' resources with Debian's aapt, pins the
 * app's ids to the hand-kept R.java, and writes one R class per library.
 * Arguments: the target folder, the android-all jar.
 */
public class Prepare {
    static final String APP_PACKAGE = "com.braranor.bose.ai";
    static final Path R_JAVA = Paths.get("src/main/java/com/braranor/bose/ai/R.java");
    static final Path RESOURCE_IDS = Paths.get("src/main/java/app/resource/ResourceIds.java");
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set by main from the first argument before any other step; every method resolves its output
     * folders against it.
     */
    static Path target;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        copySources();
        Path aars = target.resolve("aars");
        // Sorted names keep the unpacking order stable. That order fixes the order of libRes, and
        // so of aapt's -S folders, and which AAR keeps a package in libSymbols when two share one.
        Set<String> mainAars = names(aars.resolve("main"));
        List<Path> libRes = new ArrayList<>();
        // Keyed by library package; only the first R.txt found for a package is kept, and R
        // classes are written in package order.
        Map<String, Path> libSymbols = new TreeMap<>();
        for (String aar : mainAars) {
            unpack(aars.resolve("main").resolve(aar), target.resolve("classes"), libRes, libSymbols);
        }
        // A test-only AAR gives classes to test-classes and nothing else; an AAR in both folders
        // is unpacked once, as a main one.
        for (String aar : names(aars.resolve("test"))) {
            if (!mainAars.contains(aar)) unpack(aars.resolve("test").resolve(aar), target.resolve("test-classes"), null, null);
        }
        Map<String, Integer> appIds = pinnedIds();
        Set<String> libDefined = new HashSet<>();
        // Every type/name that a library's R.txt lists counts as defined, so a pin on a library
        // resource also gets a public entry.
        for (Path rTxt : libSymbols.values()) libDefined.addAll(readSymbols(rTxt).keySet());
        Path appRes = appResources(appIds, libDefined, libRes);
        Path rTxt = aapt(appRes, libRes, args[1]);
        Map<String, String> finalSymbols = readSymbols(rTxt);
        // Throws before any library R class is written, so a moved id stops the build.
        checkPins(appIds, finalSymbols);
        writeLibraryRs(libSymbols, finalSymbols);
    }

    /**
     * An absent folder reads as no entries, so a build with no AARs still runs.
     */
    static Set<String> names(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new TreeSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    /** src/main/java less the files listed in build/not-yet-built.txt, and the stand-ins of stubs/src. */
    static void copySources() throws IOException {
        // Entries are compared with the walked path text, so each must be written relative to the
        // working folder, e.g. src/main/java/a/B.java; blank lines and lines starting with # are
        // ignored.
        Set<String> left = Files.readAllLines(Paths.get("build/not-yet-built.txt")).stream()
                .map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toSet());
        Path out = target.resolve("generated-sources/included");
        Set<Path> wanted = new HashSet<>();
        // stubs/src is walked second, so a file with the same relative path as one in
        // src/main/java replaces it in the output on every run.
        for (Path src : List.of(Paths.get("src/main/java"), Paths.get("stubs/src"))) {
            if (!Files.isDirectory(src)) continue;
            try (Stream<Path> s = Files.walk(src)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    if (left.contains(p.toString())) continue;
                    Path to = out.resolve(src.relativize(p));
                    wanted.add(to);
                    // Files.mismatch gives -1 for equal contents, so an unchanged file is not
                    // rewritten and keeps its timestamp.
                    if (Files.exists(to) && Files.mismatch(p, to) == -1) continue;
                    Files.createDirectories(to.getParent());
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // Any output file not produced in this run is deleted, such as one newly listed in
        // not-yet-built.txt; empty folders are left in place.
        if (Files.isDirectory(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    if (!wanted.contains(p)) Files.delete(p);
                }
            }
        }
    }

    /** An AAR's classes.jar and libs/*.jar into classes; its res (made fit for aapt1) and R.txt aside. */
    static void unpack(Path aar, Path classes, List<Path> libRes, Map<String, Path> libSymbols) throws IOException {
        // One marker file per AAR name, with .test added for test AARs, makes extraction happen
        // only once. A changed AAR under the same name is not extracted again until its marker is
        // removed.
        Path done = target.resolve("aars/unpacked").resolve(aar.getFileName() + (libRes == null ? ".test" : ""));
        Path res = target.resolve("aar-res").resolve(aar.getFileName().toString());
        if (!Files.exists(done)) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // classes.jar and every jar under libs/ are zips themselves and are unpacked
                    // straight into the classes folder.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzip(zip.getInputStream(e), classes);
                    } else if (libRes != null && !e.isDirectory()
                            && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                        // Only main AARs keep files here: their res entries, R.txt and manifest,
                        // under aar-res and the AAR's file name.
                        Path to = res.resolve(n);
                        Files.createDirectories(to.getParent());
                        Files.copy(zip.getInputStream(e), to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            // Resources are rewritten once, right after extraction, and never on later runs.
            if (libRes != null && Files.isDirectory(res.resolve("res"))) fitForAapt1(res.resolve("res"));
            Files.createDirectories(done.getParent());
            // The marker is written last, so an exception during extraction leaves none and the
            // next run extracts again.
            Files.createFile(done);
        }
        // libRes and libSymbols are filled on every run, whether the AAR was extracted now or
        // earlier, because main builds them fresh.
        if (libRes == null) return;
        if (Files.isDirectory(res.resolve("res"))) libRes.add(res.resolve("res"));
        // An empty or absent R.txt gives the library no R class; the package is taken from the
        // first package attribute in the AAR's manifest.
        if (Files.exists(res.resolve("R.txt")) && Files.size(res.resolve("R.txt")) > 0) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(res.resolve("AndroidManifest.xml")));
            // putIfAbsent keeps the first AAR, by sorted file name, for a package.
            if (m.find()) libSymbols.putIfAbsent(m.group(1), res.resolve("R.txt"));
        }
    }

    static void unzip(InputStream in, Path to) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // META-INF is left out, except the .kotlin_module files: without them kotlinc does not
            // see a library's top-level functions (androidx.lifecycle.switchMap, viewModelScope...).
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
            // Since && binds before ||, the test above skips every directory and every META-INF
            // entry except .kotlin_module files. A later jar's entry overwrites an earlier one of
            // the same name.
            Path p = to.resolve(e.getName());
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** What aapt1 rejects in newer library resources (BUILD-NOTES.md). */
    static void fitForAapt1(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path dir : dirs) {
            // The first -v followed by digits in the folder name is read as the API level:
            // values-v31 and layout-sw600dp-v30 are deleted, drawable-v21 is kept.
            Matcher v = Pattern.compile("-v(\\d+)").matcher(dir.getFileName().toString());
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) {
                deleteTree(dir);
                continue;
            }
            if (!dir.getFileName().toString().startsWith("values")) continue;
            // Macros are gathered only from values folders; a name defined twice keeps the last
            // value read.
            for (Path f : files(dir)) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path dir : dirs) {
            // Folders deleted in the first pass, and any plain files, are still in dirs, so both
            // are skipped here.
            if (!Files.isDirectory(dir)) continue;
            String type = dir.getFileName().toString();
            for (Path f : files(dir)) {
                if (!f.toString().endsWith(".xml")) continue;
                String s = Files.readString(f), o = s;
                // Up to five rounds expand macros that refer to other macros; e.g. @macro/a whose
                // value is @macro/b needs two rounds. A name with no definition becomes @null.
                for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
                    // quoteReplacement keeps any $ or backslash in a macro value literal.
                    StringBuilder b = new StringBuilder();
                    while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                    m.appendTail(b);
                    s = b.toString();
                }
                if (type.startsWith("values")) {
                    // The macro definitions themselves are dropped once their uses are expanded.
                    s = macro.matcher(s).replaceAll("");
                    s = s.replaceAll("<id name=", "<item type=\"id\" name=");
                    // A dimen whose value ends in % becomes a fraction item, e.g. <dimen
                    // name="w">50%</dimen> turns into an item of type dimen with format fraction.
                    s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    // format is stripped from android: attrs whether it stands before or after the
                    // name; the first pattern handles the before case and the second the after
                    // case.
                    s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:", "<attr name=\"android:")
                            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    s = dedupeStyleableAttrs(s);
                }
                // Every @id/ reference in a layout becomes @+id/, so the layout itself declares
                // the id.
                if (type.startsWith("layout")) s = s.replaceAll("\"@id/", "\"@+id/");
                // A file is written only when something in it changed.
                if (!s.equals(o)) Files.writeString(f, s);
            }
        }
    }

    /**
     * Within each declare-styleable block only the first attr of a given name stays, e.g. two
     * <attr name="a"/> lines leave one; text outside the blocks is copied as is.
     */
    static String dedupeStyleableAttrs(String s) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // An attr is either self-closing or runs to its </attr>; the whitespace before it is
            // matched too, so a dropped attr leaves no blank line.
            Matcher a = Pattern.compile("(?s)\\s*<attr\\b[^>]*?name=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)").matcher(m.group());
            StringBuilder one = new StringBuilder();
            while (a.find()) a.appendReplacement(one, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(one);
            m.appendReplacement(b, Matcher.quoteReplacement(one.toString()));
        }
        m.appendTail(b);
        return b.toString();
    }

    static List<Path> files(Path dir) throws IOException {
        // Regular files only, one level deep.
        try (Stream<Path> s = Files.list(dir)) { return s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parent, so each folder is empty when it is
            // deleted.
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
        }
    }

    /** "type/name" to id, from R.java and the ResourceIds classes the code reads. */
    static Map<String, Integer> pinnedIds() throws IOException {
        Map<String, Integer> ids = new TreeMap<>();
        // R.java class names not in this table are used as they stand, e.g. class layout gives
        // layout. In ResourceIds only the listed class names count, and fields of any other class
        // are skipped.
        Map<String, String> types = Map.of("id", "id", "Id", "id", "Layout", "layout",
                "Drawable2", "drawable", "Dimen", "dimen", "String", "string", "navigation", "xml");
        // R.java is read first and putIfAbsent keeps the first value, so R.java wins over
        // ResourceIds for the same type/name.
        for (Path file : List.of(R_JAVA, RESOURCE_IDS)) {
            String type = null;
            for (String line : Files.readAllLines(file)) {
                Matcher c = Pattern.compile("class (\\w+)").matcher(line);
                if (c.find()) {
                    type = file == R_JAVA ? types.getOrDefault(c.group(1), c.group(1)) : types.get(c.group(1));
                    continue;
                }
                // Decimal and 0x-prefixed values both parse through Integer.decode; e.g. int title
                // = 0x7f0a0001; under class id gives id/title.
                Matcher f = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]+|\\d+);").matcher(line);
                // Fields under styleable are never pinned, and a field seen before any class line
                // has no type and is skipped.
                if (type != null && !type.equals("styleable") && f.find()) {
                    ids.putIfAbsent(type + "/" + f.group(1), Integer.decode(f.group(2)));
                }
            }
        }
        return ids;
    }

    /** src/main/res and a public.xml that pins each pinned name that the app's or a library's res defines. */
    static Path appResources(Map<String, Integer> pins, Set<String> libDefined, List<Path> libRes) throws IOException {
        Path res = Paths.get("src/main/res"), out = target.resolve("app-res");
        // app-res is rebuilt from nothing on each run, so deleted source files leave nothing
        // behind.
        deleteTree(out);
        Set<String> defined = new TreeSet<>(libDefined);
        // Maps a style's R field name back to its dotted name, e.g. Theme_App to Theme.App; app
        // styles are read last and win any clash.
        Map<String, String> styleNames = new HashMap<>();
        List<Path> allRes = new ArrayList<>(libRes);
        allRes.add(res);
        for (Path r : allRes) {
            if (!Files.isDirectory(r.resolve("values"))) continue;
            for (Path f : files(r.resolve("values"))) {
                Matcher m = Pattern.compile("<style name=\"([^\"]+)\"").matcher(Files.readString(f));
                while (m.find()) styleNames.put(m.group(1).replace('.', '_'), m.group(1));
            }
        }
        if (Files.isDirectory(res)) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path to = out.resolve(res.relativize(p));
                    Files.createDirectories(to.getParent());
                    Files.copy(p, to);
                    // The resource type is the folder name before the first hyphen: drawable-hdpi
                    // gives drawable, values-night gives values.
                    String dir = p.getParent().getFileName().toString().split("-")[0];
                    // The name is the file name up to its first dot: ic_x.9.png gives ic_x.
                    String name = p.getFileName().toString().replaceFirst("\\..*$", "");
                    // Only XML text is scanned; any other file counts by its name alone.
                    String text = p.toString().endsWith(".xml") ? Files.readString(p) : "";
                    if (dir.equals("values")) {
                        Matcher m = Pattern.compile("<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|item type=\"(\\w+)\")\\s+name=\"([^\"]+)\"").matcher(text);
                        while (m.find()) {
                            // An item's type attribute wins, and string-array and integer-array
                            // both count as array. Dots become underscores as in R fields, so
                            // style Theme.App is keyed style/Theme_App.
                            String type = m.group(2) != null ? m.group(2) : m.group(1).replaceFirst(".*-array", "array");
                            defined.add(type + "/" + m.group(3).replace('.', '_'));
                        }
                    } else {
                        defined.add(dir + "/" + name);
                    }
                    // Any @+id/ declared in any XML file counts as a defined id.
                    Matcher id = Pattern.compile("@\\+id/(\\w+)").matcher(text);
                    while (id.find()) defined.add("id/" + id.group(1));
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Sorted keys keep public.xml stable. A pin is written only when some resource defines its
        // name, and a defined name without a pin gets no entry.
        for (String key : defined) {
            Integer id = pins.get(key);
            if (id == null) continue;
            String[] tn = key.split("/");
            // An id also gets an item declaration, so the id is declared in app-res itself.
            if (tn[0].equals("id")) xml.append("  <item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
            // styleNames restores the dots for names that have them, and other names stay as they
            // are; the id is written in hex without padding.
            xml.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(styleNames.getOrDefault(tn[1], tn[1]))
                    .append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
        }
        Files.createDirectories(out.resolve("values"));
        Files.writeString(out.resolve("values/public.xml"), xml.append("</resources>\n"));
        return out;
    }

    static Path aapt(Path appRes, List<Path> libRes, String androidAll) throws Exception {
        Path gen = target.resolve("aapt");
        Files.createDirectories(gen);
        Path stub = lStarStub(gen, androidAll);
        // framework-res and the lStar package are given with -I, so they are referenced but not
        // packed into the output.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK_RES, "-I", stub.toString(), "-S", appRes.toString()));
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        // -J and -m write the app's R.java under package folders in the aapt folder,
        // --output-text-symbols writes R.txt there, and -F writes the packed resources to
        // resources.ap_.
        cmd.addAll(List.of("-m", "-J", gen.toString(), "--output-text-symbols", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        run(cmd);
        // main reads this R.txt both for the pin check and for the library R classes.
        return gen.resolve("R.txt");
    }

    /** A tiny "android" package declaring lStar with its real id, which core's colour lists use. */
    static Path lStarStub(Path gen, String androidAll) throws Exception {
        Path dir = gen.resolve("lstar"), apk = gen.resolve("lstar.apk");
        // Built once per target folder; an existing lstar.apk is reused without reading the jar
        // again.
        if (Files.exists(apk)) return apk;
        int id;
        // A null parent loader makes android.R$attr come from the android-all jar alone and not
        // from this program's classpath; its static lStar field holds the id.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            id = cl.loadClass("android.R$attr").getField("lStar").getInt(null);
        }
        Files.createDirectories(dir.resolve("res/values"));
        // The package is named android so that references to android:lStar resolve to it.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/attrs.xml"), "<resources>\n  <attr name=\"lStar\" format=\"float\"/>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x" + Integer.toHexString(id) + "\"/>\n</resources>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-I", FRAMEWORK_RES, "-F", apk.toString()));
        return apk;
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends aapt's output to the build's own console. A non-zero exit throws with
        // the first two words of the command, e.g. failed: aapt package.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }

    /** "type/name" to the value text of an R.txt line. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> symbols = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Splitting into at most four parts keeps an int[] value whole; e.g. int[] styleable
            // Foo { 0x1, 0x2 } keys styleable/Foo with the braces text. Lines with fewer parts are
            // ignored.
            String[] p = line.split(" ", 4);
            if (p.length == 4) symbols.put(p[1] + "/" + p[2], p[3]);
        }
        return symbols;
    }

    static void checkPins(Map<String, Integer> pins, Map<String, String> symbols) {
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> pin : pins.entrySet()) {
            // A pin that aapt did not output is not checked; a differing one is listed as its key
            // and aapt's value, e.g. id/title 0x7f0a0002.
            String got = symbols.get(pin.getKey());
            if (got != null && Integer.decode(got) != pin.getValue().intValue()) wrong.add(pin.getKey() + " " + got);
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("ids differ from R.java: " + wrong);
    }

    /** One R class per library, its names from the library's R.txt, its values from aapt's. */
    static void writeLibraryRs(Map<String, Path> libSymbols, Map<String, String> symbols) throws IOException {
        // Each library gets generated-sources/r, then its package as folders, then R.java.
        Path out = target.resolve("generated-sources/r");
        for (Map.Entry<String, Path> lib : libSymbols.entrySet()) {
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] p = line.split(" ", 4);
                if (p.length != 4) continue;
                String value = symbols.get(p[1] + "/" + p[2]);
                // A name in the library's R.txt that aapt's R.txt lacks gets 0, or an empty array
                // for int[], so the class still compiles.
                if (value == null) value = p[0].equals("int[]") ? "{ }" : "0";
                // Fields keep the order of the library's R.txt within each type class and are
                // static but not final, holding the app's values; the type classes are sorted by
                // name.
                classes.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ").append(p[0])
                        .append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            classes.forEach((type, fields) -> java.append("  public static final class ").append(type).append(" {\n")
                    .append(fields).append("  }\n"));
            Path file = out.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n"));
        }
    }
}
