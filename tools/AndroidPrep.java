/*
 * Turns Android libraries into inputs that Maven can compile, one step after another from main. It
 * unpacks AAR code, rewrites AAR resources, runs aapt and writes library R classes. The static
 * publicAndroid set is shared by every rewrite helper, and loadPublicAndroid must fill it before
 * any resource is rewritten. Stamp files (.done under aar-res and the files under aar-stamps) let
 * later runs skip AARs that are already done, so deleting target makes everything run again.
 * Library R generation needs the R.txt that the aapt run has just written.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The part of the Android build that plain Maven lacks, run in generate-sources:
 * 1. unpacks each AAR's classes.jar and libs/*.jar onto the class path (target/classes, or
 *    target/test-classes for test-only AARs);
 * 2. rewrites each AAR's res/ so that Debian's aapt (v1, API 29 framework) takes it;
 * 3. runs aapt over src/main/res and those, making the app's R (final ids), the R of the app's
 *    other R packages, target/android/resources.ap_ and R.txt;
 * 4. writes each library's R from its own R.txt with the app's ids (non-final fields).
 * Usage: java tools/AndroidPrep.java BASEDIR TARGET EXTRA_R_PACKAGES(colon-separated)
 */
public class AndroidPrep {
    /**
     * The framework APK is passed to aapt with -I and is also the source that loadPublicAndroid
     * dumps for public names.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Given to renamed android_ attributes that declare neither a format nor enum or flag
     * children, so aapt sees them as complete new attribute definitions.
     */
    static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";
    /**
     * Keys look like "attr/textColor" or "style/Theme". The set stays empty until
     * loadPublicAndroid runs, and while it is empty every android: name counts as hidden.
     */
    static Set<String> publicAndroid = new HashSet<>();

    /**
     * args[0] and args[1] are required, and an index error ends the run if either is missing; the
     * third argument defaults to no extra packages.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String extraPackages = args.length > 2 ? args[2] : "";
        Path aars = target.resolve("aars");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        List<Path> mainAars = list(aars.resolve("main"));
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        for (Path aar : mainAars) unpackClasses(aar, classes, target);
        // An AAR that is also in main is skipped here, so its classes are not copied a second time
        // into test-classes.
        for (Path aar : list(aars.resolve("test"))) {
            if (!mainNames.contains(aar.getFileName().toString())) unpackClasses(aar, testClasses, target);
        }

        // This must come before the resource loop, because rewriteRes and its helpers test names
        // against publicAndroid.
        loadPublicAndroid();
        Path resRoot = target.resolve("aar-res");
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libRTxt = new TreeMap<>();
        for (Path aar : mainAars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = resRoot.resolve(name);
            Path stamp = out.resolve(".done");
            // The stamp is written only after the copy and rewrite finish. A run that stops part
            // way leaves no stamp, so the next run wipes the folder and starts again.
            if (!Files.exists(stamp)) {
                deleteTree(out);
                Files.createDirectories(out);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        if (e.isDirectory()) continue;
                        String n = e.getName();
                        if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            Path dest = out.resolve(n);
                            Files.createDirectories(dest.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
                if (Files.isDirectory(out.resolve("res"))) rewriteRes(out.resolve("res"));
                Files.writeString(stamp, "");
            }
            // The package and res folder are read on every run, including runs where the stamp
            // skips the unpacking.
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            // Folders with no regular files are left out of the -S list.
            if (Files.isDirectory(out.resolve("res")) && nonEmpty(out.resolve("res"))) resDirs.add(out.resolve("res"));
            // The TreeMap gives a fixed order by package. A second AAR with the same manifest
            // package replaces the first one's R.txt.
            if (pkg != null && Files.exists(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0) libRTxt.put(pkg, out.resolve("R.txt"));
        }

        Path gen = target.resolve("generated-sources/aapt");
        Path android = target.resolve("android");
        // The generated folder is wiped on each run, so R classes of libraries that were removed
        // do not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(android);
        // -m creates package folders under the -J output, and --output-text-symbols writes R.txt
        // into target/android for the later steps.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", android.resolve("resources.ap_").toString(),
                "--output-text-symbols", android.toString()));
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(extraPackages);
        }
        // The app's own res is the first -S folder. aapt takes the first match from left to right,
        // so app values win over AAR values with the same name.
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        for (Path d : resDirs) {
            cmd.add("-S");
            cmd.add(d.toString());
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log, and a nonzero exit stops the run before
        // R.txt is read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appIds = new HashMap<>();
        // A line such as "int string app_name 0x7f0f0001" maps the key "string app_name" to
        // "0x7f0f0001". The split limit of 4 keeps a styleable's "{ 0x..., 0x... }" list whole as
        // one value.
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) appIds.put(parts[1] + " " + parts[2], parts[3]);
        }
        // The app package and the extra packages already get R classes from aapt, so they are
        // skipped. An empty extraPackages splits to a single "", which matches no package.
        Set<String> own = new HashSet<>(Arrays.asList(extraPackages.split(":")));
        own.add(manifestPackage(base.resolve("src/main/AndroidManifest.xml")));
        for (Map.Entry<String, Path> lib : libRTxt.entrySet()) {
            if (!own.contains(lib.getKey())) writeLibraryR(lib.getKey(), lib.getValue(), appIds, gen);
        }
    }

    /**
     * Returns the .aar files in the folder sorted by path, or an empty list when the folder does
     * not exist.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static boolean nonEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * The stamp name joins the destination folder name and the AAR name, for example
     * "classes-foo.aar", so one AAR gets separate stamps for classes and test-classes. The stamp
     * is written only after every jar is copied.
     */
    static void unpackClasses(Path aar, Path dest, Path target) throws IOException {
        Path stamp = target.resolve("aar-stamps").resolve(dest.getFileName() + "-" + aar.getFileName());
        if (Files.exists(stamp)) return;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        ZipEntry c;
                        while ((c = jar.getNextEntry()) != null) {
                            String cn = c.getName();
                            boolean module = cn.startsWith("META-INF/") && cn.endsWith(".kotlin_module");
                            if (c.isDirectory() || !(module || cn.endsWith(".class") && !cn.startsWith("META-INF/"))) continue;
                            Path out = dest.resolve(cn);
                            Files.createDirectories(out.getParent());
                            // Files.copy reads only the current entry, because ZipInputStream
                            // reports end of stream at each entry's end.
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, "");
    }

    /**
     * Runs aapt dump on the framework and matches lines like "spec resource 0x...
     * android:attr/textColor: flags=0x40000000". Only entries whose flags have bit 0x40000000 set
     * are added, here as "attr/textColor".
     */
    static void loadPublicAndroid() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+): flags=0x(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = spec.matcher(line);
                if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) {
                    publicAndroid.add(m.group(1) + "/" + m.group(2));
                }
            }
        }
        // waitFor comes after the output is fully read, so the process cannot block on a full
        // pipe. Its exit code is not checked.
        p.waitFor();
    }

    /**
     * Takes the first package="..." in the raw text without parsing the XML. Returns null when the
     * file is missing or has no such attribute.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---- resource rewriting for aapt v1 ----

    static final Pattern ANDROID_REF = Pattern.compile("[@?]\\*?android:(?:(\\w+)/)?([\\w.]+)");

    /** True where text names an android resource or attribute that API 29 doesn't make public. */
    static boolean refsHiddenAndroid(String text, String defaultType) {
        if (text == null) return false;
        // A reference without a type uses defaultType, and a leading '?' always means attr. For
        // example, "@android:color/white" checks "color/white" and "?android:textColorPrimary"
        // checks "attr/textColorPrimary".
        Matcher m = ANDROID_REF.matcher(text);
        while (m.find()) {
            // The "@*android:" form always counts as hidden. Text with no android: reference
            // returns false.
            if (m.group(0).contains("*")) return true;
            String type = m.group(1) != null ? m.group(1) : defaultType;
            if (text.charAt(m.start()) == '?') type = "attr";
            if (!publicAndroid.contains(type + "/" + m.group(2))) return true;
        }
        return false;
    }

    /**
     * Works in two passes. The first pass parses every XML file and collects macros from all
     * values* folders, so a macro defined in one file can be expanded in any other. The second
     * pass rewrites each document and writes it back in place.
     */
    static void rewriteRes(Path res) throws Exception {
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        for (Path dir : dirs) {
            // Folders qualified above v29 are deleted before the walk, so their files are never
            // parsed.
            if (tooNew(dir.getFileName().toString())) deleteTree(dir);
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> Files.isRegularFile(f) && f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Map<Path, Document> docs = new LinkedHashMap<>();
        for (Path file : files) {
            Document d = f.newDocumentBuilder().parse(file.toFile());
            docs.put(file, d);
            if (file.getParent().getFileName().toString().startsWith("values")) {
                for (Element e : children(d.getDocumentElement())) {
                    if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
                }
            }
        }
        for (Map.Entry<Path, Document> entry : docs.entrySet()) {
            Document d = entry.getValue();
            boolean values = entry.getKey().getParent().getFileName().toString().startsWith("values");
            if (values) rewriteValues(d, macros);
            else rewriteXml(d.getDocumentElement(), macros);
            write(d, entry.getKey());
        }
    }

    /**
     * For example, "values-v31" returns true, while "drawable-night-v29" and "values-sw600dp"
     * return false.
     */
    static boolean tooNew(String dirName) {
        for (String q : dirName.split("-")) {
            if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > 29) return true;
        }
        return false;
    }

    static String expandMacros(String s, Map<String, String> macros) {
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    /**
     * children() takes a snapshot, so removing or replacing nodes of root inside the loop does not
     * disturb the iteration.
     */
    static void rewriteValues(Document d, Map<String, String> macros) {
        Element root = d.getDocumentElement();
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if (tag.equals("macro")) {
                // Macros have already been collected and expanded, so their declarations are
                // dropped.
                root.removeChild(e);
                continue;
            }
            if (tag.equals("id")) {
                // An <id> element becomes <item type="id">, and any text it held is dropped.
                Element item = d.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
                continue;
            }
            // A percentage dimen such as "50%" becomes an item with format fraction.
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                continue;
            }
            if (tag.equals("declare-styleable")) {
                // A repeated attribute name keeps only its first entry. A public android:
                // attribute keeps its name but loses its format and children, so it refers to the
                // framework attribute instead of redefining it. A hidden one is renamed android_x,
                // which also changes the field names generated for the styleable.
                Set<String> seen = new HashSet<>();
                for (Element attr : children(e)) {
                    String name = attr.getAttribute("name");
                    if (!seen.add(name)) {
                        e.removeChild(attr);
                        continue;
                    }
                    if (name.startsWith("android:")) {
                        String bare = name.substring(8);
                        if (publicAndroid.contains("attr/" + bare)) {
                            attr.removeAttribute("format");
                            while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
                        } else {
                            attr.setAttribute("name", "android_" + bare);
                            if (!attr.hasAttribute("format") && children(attr).isEmpty()) attr.setAttribute("format", ANY_FORMAT);
                        }
                    }
                }
                continue;
            }
            // A top-level declaration of a hidden android: attribute is removed.
            if (tag.equals("attr") && e.getAttribute("name").startsWith("android:")
                    && !publicAndroid.contains("attr/" + e.getAttribute("name").substring(8))) {
                root.removeChild(e);
                continue;
            }
            // Items of styles and arrays, and plain values.
            List<Element> items = children(e);
            if (items.isEmpty()) {
                // For a plain value, the element's tag is the default reference type. For example,
                // <color>@android:color/x</color> checks "color/x", and the whole element is
                // removed if x is not public.
                String text = expandMacros(e.getTextContent(), macros);
                if (!text.equals(e.getTextContent())) e.setTextContent(text);
                if (refsHiddenAndroid(text, tag)) root.removeChild(e);
            } else {
                for (Element item : items) {
                    String name = item.getAttribute("name");
                    // A style or array item is removed when its android: name is hidden or its
                    // value refers to a hidden resource.
                    String text = expandMacros(item.getTextContent(), macros);
                    if (!text.equals(item.getTextContent())) item.setTextContent(text);
                    boolean hiddenName = name.startsWith("android:") && !publicAndroid.contains("attr/" + name.substring(8));
                    if (hiddenName || refsHiddenAndroid(text, "attr")) e.removeChild(item);
                }
            }
            // A parent that is not public is removed, which leaves the style without an explicit
            // parent.
            if (e.hasAttribute("parent") && refsHiddenAndroid(e.getAttribute("parent"), "style")) e.removeAttribute("parent");
        }
    }

    static void rewriteXml(Element e, Map<String, String> macros) {
        NamedNodeMap attrs = e.getAttributes();
        List<Attr> drop = new ArrayList<>();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            String v = expandMacros(a.getValue(), macros);
            if (v.startsWith("@id/")) v = "@+id/" + v.substring(4);
            if (!v.equals(a.getValue())) a.setValue(v);
            boolean hidden = ANDROID_NS.equals(a.getNamespaceURI()) && !publicAndroid.contains("attr/" + a.getLocalName());
            if (hidden || refsHiddenAndroid(v, "attr")) drop.add(a);
        }
        for (Attr a : drop) e.removeAttributeNode(a);
        for (Element c : children(e)) rewriteXml(c, macros);
    }

    /**
     * Returns only element children, as a new list that stays valid while the DOM changes.
     */
    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) out.add((Element) n);
        }
        return out;
    }

    /**
     * Overwrites the source file in UTF-8 using a default Transformer.
     */
    static void write(Document d, Path file) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream out = Files.newOutputStream(file)) {
            t.transform(new DOMSource(d), new StreamResult(out));
        }
    }

    // ---- library R classes ----

    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> appIds, Path gen) throws IOException {
        // Each line "int string app_name 0x..." of the library's R.txt becomes a non-final field
        // in nested class string, set to the app's id for the same type and name. A name missing
        // from the app gets 0, or "{ }" for int[]. Lines with fewer than three parts are skipped,
        // and the TreeMap orders the nested classes by name.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] parts = line.split(" ", 4);
            if (parts.length < 3) continue;
            boolean array = parts[0].equals("int[]");
            String value = appIds.get(parts[1] + " " + parts[2]);
            if (value == null) value = array ? "{ }" : "0";
            types.computeIfAbsent(parts[1], k -> new StringBuilder())
                    .append("        public static ").append(parts[0]).append(' ').append(parts[2])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        }
        src.append("}\n");
        // The output path follows the package name, so com.example.lib is written to
        // com/example/lib/R.java under gen.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src, StandardCharsets.UTF_8);
    }

    /**
     * Deletes paths in reverse sorted order, so children go before their parents. A missing folder
     * is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
