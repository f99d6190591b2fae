import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's Android step, run by Maven in generate-sources (see README):
 * unpacks each AAR in target/aars (classes into target/classes, res/ rewritten for Debian's aapt v1),
 * turns the app's navigation graphs into xml resources, runs aapt to make target/resources.ap_ and
 * R for com.branelor.palmsc, writes each library's R from its R.txt with the app's final ids, and
 * stages src/main/java minus excluded-sources.txt into target/staged-src.
 */
public class PrepareAndroid {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern QUALIFIED_V = Pattern.compile(".*-v(\\d+)(-.*)?");

    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        deleteTree(aarRes);
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>();
        Map<String, Path> libraryRtxt = new TreeMap<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aarRes.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                String pkg = null;
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        String folder = n.split("/")[1];
                        Matcher m = QUALIFIED_V.matcher(folder);
                        if (m.matches() && Integer.parseInt(m.group(1)) >= 30) continue;
                        Path dest = out.resolve(n);
                        Files.createDirectories(dest.getParent());
                        Files.copy(zip.getInputStream(e), dest, StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("R.txt")) {
                        Files.createDirectories(out);
                        Files.copy(zip.getInputStream(e), out.resolve("R.txt"), StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("AndroidManifest.xml")) {
                        String manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                        if (m.find()) pkg = m.group(1);
                    }
                }
                if (pkg != null && Files.exists(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0) {
                    libraryRtxt.put(pkg, out.resolve("R.txt"));
                }
            }
            if (Files.isDirectory(out.resolve("res"))) {
                collectMacros(out.resolve("res"), macros);
                resDirs.add(out.resolve("res").toString());
            }
        }
        for (String dir : resDirs) rewriteResources(Paths.get(dir), macros);

        Path appRes = target.resolve("app-res");
        deleteTree(appRes);
        Path srcRes = base.resolve("src/main/res");
        if (Files.isDirectory(srcRes)) copyTree(srcRes, appRes);
        Files.createDirectories(appRes);
        moveNavigationGraphs(appRes);

        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-S", appRes.toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(List.of("--output-text-symbols", target.toString(), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> finalIds = readSymbols(target.resolve("R.txt"));
        for (Map.Entry<String, Path> lib : libraryRtxt.entrySet()) {
            if (lib.getKey().equals("com.branelor.palmsc")) continue;
            writeLibraryR(lib.getKey(), lib.getValue(), finalIds, gen);
        }
        stageSources();
    }

    static void unzipJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory()) continue;
            String n = e.getName();
            if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
            Path dest = classes.resolve(n).normalize();
            if (!dest.startsWith(classes)) continue;
            Files.createDirectories(dest.getParent());
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    static final Pattern AAPT_ATTR = Pattern.compile(
            "<aapt:attr\\s+name=\"([^\"]+)\"\\s*>\\s*(<(\\w[\\w.:-]*)[\\s\\S]*?</\\3>)\\s*</aapt:attr>");

    /** Rewrites what aapt v1 (API 29) rejects in library resources. */
    static void rewriteResources(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            String s = Files.readString(f);
            String o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                s = MACRO.matcher(s).replaceAll("");
                s = s.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                Matcher attr = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(s);
                StringBuilder plain = new StringBuilder();
                while (attr.find()) {
                    attr.appendReplacement(plain, Matcher.quoteReplacement(
                            attr.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                }
                attr.appendTail(plain);
                s = plain.toString();
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                s = s.replaceAll("\\s*<attr\\s+name=\"android:lStar\"\\s*/>", "");
                s = s.replaceAll("\\s*<item\\s+name=\"android:lStar\"\\s*>[^<]*</item>", "");
            } else {
                s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                s = extractInlineDrawables(f, s);
            }
            s = s.replace("\"@id/", "\"@+id/").replace(">@id/", ">@+id/");
            Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
            }
            m.appendTail(sb);
            s = sb.toString();
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static String extractInlineDrawables(Path file, String s) throws IOException {
        int count = 0;
        while (true) {
            Matcher m = AAPT_ATTR.matcher(s);
            if (!m.find()) return s;
            String base = file.getFileName().toString().replace(".xml", "") + "_inline_" + count++;
            String folder = file.getParent().getFileName().toString();
            String type = folder.startsWith("drawable") || folder.startsWith("anim") || folder.startsWith("animator")
                    || folder.startsWith("interpolator") ? folder : "drawable";
            String body = m.group(2);
            String root = m.group(3);
            String kind = root.equals("objectAnimator") || root.equals("set") || root.equals("animator")
                    || root.equals("propertyValuesHolder") ? "animator" : root.endsWith("Interpolator") ? "interpolator" : "drawable";
            if (!type.startsWith(kind)) type = kind;
            if (!body.contains("xmlns:android=")) {
                body = body.replaceFirst("<" + Pattern.quote(root), "<" + root
                        + " xmlns:android=\"http://schemas.android.com/apk/res/android\"");
            }
            if (body.contains("aapt:") && !body.contains("xmlns:aapt=")) {
                body = body.replaceFirst("<" + Pattern.quote(root), "<" + root
                        + " xmlns:aapt=\"http://schemas.android.com/aapt\"");
            }
            Path dest = file.getParent().getParent().resolve(type).resolve(base + ".xml");
            Files.createDirectories(dest.getParent());
            Files.writeString(dest, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body);
            String attr = m.group(1);
            String replacement = " " + attr + "=\"@" + kind + "/" + base + "\"";
            // the attribute goes onto the element that holds the <aapt:attr>
            String before = s.substring(0, m.start());
            int open = before.lastIndexOf('<');
            while (open >= 0 && (before.startsWith("</", open) || before.startsWith("<!--", open))) {
                open = before.lastIndexOf('<', open - 1);
            }
            int close = before.indexOf('>', open);
            String head = before.substring(0, close);
            boolean selfClose = head.endsWith("/");
            String rebuilt = (selfClose ? head.substring(0, head.length() - 1) : head) + replacement
                    + (selfClose ? "/" : "") + before.substring(close);
            s = rebuilt + s.substring(m.end());
            // aapt:attr used inside a self-closing tag cannot happen; drop an empty aapt namespace use
        }
    }

    static void moveNavigationGraphs(Path appRes) throws IOException {
        Path nav = appRes.resolve("navigation");
        if (!Files.isDirectory(nav)) return;
        Path xml = appRes.resolve("xml");
        Files.createDirectories(xml);
        StringBuilder items = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        try (Stream<Path> s = Files.list(nav)) {
            for (Path f : s.sorted().collect(Collectors.toList())) {
                String name = f.getFileName().toString().replace(".xml", "");
                Files.move(f, xml.resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                items.append("    <item type=\"navigation\" name=\"").append(name).append("\">@xml/")
                        .append(name).append("</item>\n");
            }
        }
        Files.delete(nav);
        items.append("</resources>\n");
        Path values = appRes.resolve("values");
        Files.createDirectories(values);
        Files.writeString(values.resolve("navigation_graphs.xml"), items.toString());
        for (Path f : xmlFiles(appRes)) {
            String s = Files.readString(f);
            String t = s.replace("@navigation/", "@xml/");
            if (f.getFileName().toString().equals("navigation_graphs.xml")) continue;
            if (!t.equals(s)) Files.writeString(f, t);
        }
    }

    /** type/name to value, from an R.txt ("int attr foo 0x7f010001"). */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + "/" + p[2], p[3]);
        }
        return ids;
    }

    static void writeLibraryR(String pkg, Path rtxt, Map<String, String> finalIds, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        List<String> lines = Files.readAllLines(rtxt);
        Map<String, List<String>> children = new HashMap<>();
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            if (p.length == 4 && p[0].equals("int") && p[1].equals("styleable")) {
                String n = p[2];
                int cut = n.lastIndexOf('_');
                while (cut > 0) {
                    String parent = n.substring(0, cut);
                    if (lines.stream().anyMatch(l -> l.startsWith("int[] styleable " + parent + " "))) {
                        children.computeIfAbsent(parent, k -> new ArrayList<>()).add(n);
                        break;
                    }
                    cut = n.lastIndexOf('_', cut - 1);
                }
            }
        }
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            if (p.length != 4) continue;
            String type = p[1], name = p[2];
            StringBuilder sb = types.computeIfAbsent(type, k -> new StringBuilder());
            if (type.equals("styleable") && p[0].equals("int[]")) {
                writeStyleable(sb, name, p[3], children.getOrDefault(name, List.of()), lines, finalIds);
            } else if (type.equals("styleable")) {
                continue;
            } else {
                String v = finalIds.get(type + "/" + name);
                if (v == null) v = p[3];
                sb.append("    public static final int ").append(name).append(" = ").append(v).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        Path dest = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(dest.getParent());
        Files.writeString(dest, src.toString());
    }

    /**
     * The styleable with final attribute ids (framework ids, android:lStar's among them, as the library's
     * R.txt gives them), sorted as aapt sorts them, and its indexes to match.
     */
    static void writeStyleable(StringBuilder sb, String name, String libValues, List<String> childNames,
                               List<String> lines, Map<String, String> finalIds) {
        String[] libIds = libValues.replaceAll("[{}\\s]", "").split(",");
        Map<String, String> childId = new LinkedHashMap<>();
        for (String child : childNames) {
            String idx = null;
            for (String l : lines) {
                if (l.startsWith("int styleable " + child + " ")) idx = l.substring(l.lastIndexOf(' ') + 1);
            }
            String attr = child.substring(name.length() + 1);
            String id;
            if (attr.startsWith("android_")) {
                int i = Integer.parseInt(idx);
                id = i < libIds.length ? libIds[i] : "0";
            } else {
                id = finalIds.getOrDefault("attr/" + attr, "0");
            }
            childId.put(child, id);
        }
        List<String> sorted = new ArrayList<>(childId.keySet());
        sorted.sort(Comparator.comparingLong(c -> Long.decode(childId.get(c))));
        sb.append("    public static final int[] ").append(name).append(" = { ")
                .append(sorted.stream().map(childId::get).collect(Collectors.joining(", "))).append(" };\n");
        for (int i = 0; i < sorted.size(); i++) {
            sb.append("    public static final int ").append(sorted.get(i)).append(" = ").append(i).append(";\n");
        }
    }

    static void stageSources() throws IOException {
        Path src = base.resolve("src/main/java");
        Path staged = target.resolve("staged-src");
        deleteTree(staged);
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("excluded-sources.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                String path = line.replaceAll("#.*", "").trim();
                if (!path.isEmpty()) excluded.add(path.split("\\s+")[0]);
            }
        }
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path dest = staged.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest);
            }
        }
        Files.createDirectories(staged);
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                Path dest = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(dest);
                else Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
