// Run by exec-maven-plugin as a Java single-file program (java AndroidPrep.java BASEDIR TARGET FRAMEWORK_RES EXCLUDED).
// 0. links every file of src/main/java but the EXCLUDED paths (whitespace-separated) into target/src-build,
//    and likewise those of src/test/java and src/test/kotlin into target/test-src-build
// 1. explodes each target/aar-files/*.aar into target/aars/<name>/ (classes.jar, res/, AndroidManifest.xml ...)
// 2. extracts every classes.jar (and libs/*.jar) into target/classes -> on the compile/test class paths
// 3. patches AAR resources that Debian's API-29 framework-res.apk cannot link (android:lStar ...)
// 4. runs Debian's aapt: R.java for the app package + every AAR package (same ids), and target/aapt/resources.ap_;
//    each own package whose R the sources use gets an R with the symbols they name
// 5. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
  // framework attributes newer than API 29 that AndroidX/Material resources use
  static final int MAX_FRAMEWORK_API = 29; // Debian bookworm's android-framework-res is Android 10
  static final List<String> UNKNOWN_ANDROID_ATTRS = new ArrayList<>(List.of("lStar"));
  // their ids (android.R.attr in android-all 15): put back into R.styleable arrays that R.txt says contain them
  static final Map<String, Integer> EXTRA_FRAMEWORK_ATTRS = Map.of("lStar", 0x01010647);
  // libraries first in this list win when the same resource is defined twice (aapt: first -S wins)
  static final List<String> PRIORITY = List.of("material", "appcompat", "appcompat-resources", "constraintlayout",
      "recyclerview", "cardview", "fragment", "activity", "databinding-adapters", "databinding-runtime", "viewbinding");

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    Path base = Paths.get(args[0]).toAbsolutePath(), target = Paths.get(args[1]).toAbsolutePath();
    String frameworkRes = args[2];
    if (!Files.exists(Paths.get(frameworkRes)))
      throw new IllegalStateException(frameworkRes + " missing: apt-get install aapt android-framework-res");
    String[] excluded = String.join(" ", Arrays.copyOfRange(args, Math.min(3, args.length), args.length)).trim().split("\\s+");
    deleteTree(target.resolve("src-build"));
    List<Path> sources = linkSources(base.resolve("src/main/java"), target.resolve("src-build"), excluded);
    deleteTree(target.resolve("test-src-build"));
    for (String dir : List.of("src/test/java", "src/test/kotlin"))
      if (Files.isDirectory(base.resolve(dir))) linkSources(base.resolve(dir), target.resolve("test-src-build"), excluded);
    Path aarFiles = target.resolve("aar-files"), aars = target.resolve("aars"), classes = target.resolve("classes");
    Files.createDirectories(classes);
    List<Path> aarList;
    try (Stream<Path> s = Files.list(aarFiles)) {
      aarList = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    List<String[]> libs = new ArrayList<>(); // {name, dir, package}
    for (Path aar : aarList) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = aars.resolve(name);
      Path stamp = dir.resolve(".unpacked");
      if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
        deleteTree(dir);
        unzip(aar, dir, n -> true);
        patchRes(dir.resolve("res"));
        Files.writeString(stamp, "");
      }
      // classes.jar -> target/classes (cheap enough to redo: ~1s for ~50 AARs)
      Path cj = dir.resolve("classes.jar");
      if (Files.exists(cj)) unzip(cj, classes, n -> !n.equals("META-INF/MANIFEST.MF"));
      Path libDir = dir.resolve("libs");
      if (Files.isDirectory(libDir)) try (Stream<Path> s = Files.list(libDir)) {
        for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
          unzip(j, classes, n -> !n.equals("META-INF/MANIFEST.MF"));
      }
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      libs.add(new String[] {name, dir.toString(), pkg});
    }
    long t1 = System.currentTimeMillis();

    // resource dirs: app first, then libraries by priority
    libs.sort(Comparator.comparingInt((String[] l) -> rank(l[0])).thenComparing(l -> l[0]));
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    String appPkg = manifestPackage(manifest);
    Path gen = target.resolve("generated-sources/aapt");
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = target.resolve("aapt/resources.ap_");
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString()));
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) {
      Path processed = target.resolve("aapt/res-app");
      deleteTree(processed);
      int n = stripDataBindingLayouts(appRes, processed);
      System.out.println("AndroidPrep: stripped " + n + " data-binding layouts");
      cmd.add("-S"); cmd.add(processed.toString());
    }
    Path appAssets = base.resolve("src/main/assets");
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    LinkedHashSet<String> pkgs = new LinkedHashSet<>();
    for (String[] l : libs) {
      Path res = Paths.get(l[1], "res");
      if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
      if (l[2] != null && !l[2].equals(appPkg)) pkgs.add(l[2]);
    }
    // (aapt --extra-packages would write a full 2.5 MB copy of R.java per library: 49 copies = 122 MB of
    //  sources; instead each library gets an R with only the symbols its R.txt lists, same ids)
    Files.writeString(target.resolve("aapt/aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed rc=" + rc + " (command in target/aapt/aapt-command.txt)");
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    Map<String, Map<String, String>> table = parseR(Files.readString(appR));
    for (String[] l : libs) {
      Path rtxt = Paths.get(l[1], "R.txt");
      if (Files.exists(rtxt)) addFrameworkAttrs(table.get("styleable"), Files.readAllLines(rtxt));
    }
    writeR(appR, appPkg, table, null);
    for (String[] l : libs) {
      if (l[2] == null || l[2].equals(appPkg)) continue;
      Path rtxt = Paths.get(l[1], "R.txt");
      Set<String> wanted = null;
      if (Files.exists(rtxt)) {
        wanted = new HashSet<>();
        for (String line : Files.readAllLines(rtxt)) {
          String[] f = line.trim().split("\\s+");
          if (f.length >= 3) wanted.add(f[1] + "/" + f[2]);
        }
        if (wanted.isEmpty()) continue;
      }
      Path out = gen.resolve(l[2].replace('.', '/')).resolve("R.java");
      if (Files.exists(out)) continue; // two AARs with one package (rare): first wins
      writeR(out, l[2], table, wanted);
    }
    for (Map.Entry<String, Set<String>> e : usedRSymbols(sources).entrySet()) {
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      if (e.getKey().equals(appPkg) || e.getKey().equals("android") || Files.exists(out)
          || Files.exists(base.resolve("src/main/java").resolve(e.getKey().replace('.', '/')).resolve("R.java"))) continue;
      writeR(out, e.getKey(), table, e.getValue());
    }
    long t2 = System.currentTimeMillis();

    Path cfg = target.resolve("generated-test-resources/aapt/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toString());
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "generated by AndroidPrep"); }
    System.out.printf("AndroidPrep: %d AARs unpacked in %d ms, aapt (%d packages) in %d ms%n",
        libs.size(), t1 - t0, pkgs.size() + 1, t2 - t1);
  }

  // src/main/java minus the excluded folders and files, as symbolic links under dst
  static List<Path> linkSources(Path src, Path dst, String[] excluded) throws IOException {
    List<Path> linked = new ArrayList<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    for (Path f : files) {
      Path rel = src.relativize(f);
      if (Arrays.stream(excluded).anyMatch(x -> !x.isEmpty() && rel.startsWith(x))) continue;
      Path out = dst.resolve(rel);
      Files.createDirectories(out.getParent());
      Files.createSymbolicLink(out, f);
      linked.add(f);
    }
    return linked;
  }

  // package whose R a source file reads (its own, imported or fully qualified) -> the "type/name" symbols it names
  static Map<String, Set<String>> usedRSymbols(List<Path> sources) throws IOException {
    Pattern pkgDecl = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
    Pattern importR = Pattern.compile("^\\s*import\\s+([\\w.]+)\\.R\\s*;?\\s*$", Pattern.MULTILINE);
    Pattern qualified = Pattern.compile("\\b([a-z][\\w]*(?:\\.[a-z_][\\w]*)+)\\.R\\.(\\w+)\\.(\\w+)");
    Pattern plain = Pattern.compile("(?<![\\w.])R\\.(\\w+)\\.(\\w+)");
    Pattern importRAs = Pattern.compile("^\\s*import\\s+([\\w.]+)\\.R\\s+as\\s+(\\w+)\\s*;?\\s*$", Pattern.MULTILINE);
    Map<String, Set<String>> used = new TreeMap<>();
    for (Path f : sources) {
      String n = f.toString();
      if (!n.endsWith(".java") && !n.endsWith(".kt")) continue;
      String s = Files.readString(f, StandardCharsets.UTF_8);
      Matcher m = qualified.matcher(s);
      while (m.find()) used.computeIfAbsent(m.group(1), k -> new TreeSet<>()).add(m.group(2) + "/" + m.group(3));
      m = importRAs.matcher(s);                                   // import x.y.R as Alias ... Alias.type.name
      while (m.find()) {
        Matcher a = Pattern.compile("(?<![\\w.])" + m.group(2) + "\\.(\\w+)\\.(\\w+)").matcher(s);
        while (a.find()) used.computeIfAbsent(m.group(1), k -> new TreeSet<>()).add(a.group(1) + "/" + a.group(2));
      }
      List<String> owners = new ArrayList<>();
      m = importR.matcher(s);
      while (m.find()) owners.add(m.group(1));
      m = pkgDecl.matcher(s);
      if (owners.isEmpty() && m.find()) owners.add(m.group(1));
      m = plain.matcher(s);
      Set<String> names = new TreeSet<>();
      while (m.find()) names.add(m.group(1) + "/" + m.group(2));
      if (names.isEmpty() && !s.contains(".R;") && !Pattern.compile("\\.R\\s*$", Pattern.MULTILINE).matcher(s).find()) continue;
      for (String o : owners) used.computeIfAbsent(o, k -> new TreeSet<>()).addAll(names);
    }
    return used;
  }

  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

  // What the data-binding compiler does to a <layout> file before aapt sees it: drop <layout> and <data>,
  // tag the root view "layout/<name>_0" and every view with @{..} expressions or <include> children "binding_<n>"
  // (document order); an <include> only loses its expressions.
  static int stripDataBindingLayouts(Path src, Path dst) throws Exception {
    int count = 0;
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    for (Path f : files) {
      Path out = dst.resolve(src.relativize(f).toString());
      Files.createDirectories(out.getParent());
      String dirName = f.getParent().getFileName().toString();
      if (dirName.startsWith("layout") && f.toString().endsWith(".xml") && Files.readString(f).contains("<layout")) {
        javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        org.w3c.dom.Document doc = dbf.newDocumentBuilder().parse(f.toFile());
        org.w3c.dom.Element layout = doc.getDocumentElement();
        if (layout.getTagName().equals("layout")) {
          org.w3c.dom.Element root = null;
          for (org.w3c.dom.Node n = layout.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof org.w3c.dom.Element && !((org.w3c.dom.Element) n).getTagName().equals("data")) { root = (org.w3c.dom.Element) n; break; }
          org.w3c.dom.NamedNodeMap la = layout.getAttributes();
          for (int i = 0; i < la.getLength(); i++) {
            org.w3c.dom.Attr a = (org.w3c.dom.Attr) la.item(i);
            if (a.getName().startsWith("xmlns") && !root.hasAttribute(a.getName()))
              root.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
          }
          String name = f.getFileName().toString().replaceFirst("\\.xml$", "");
          stripExpressions(root);
          root.setAttributeNS(ANDROID_NS, "android:tag", dirName + "/" + name + "_0");
          int[] idx = {1};
          tagBound(root, idx);
          layout.removeChild(root);
          doc.removeChild(layout);
          doc.appendChild(root);
          javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
          t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
          count++;
          continue;
        }
      }
      Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
    }
    return count;
  }

  static boolean stripExpressions(org.w3c.dom.Element e) {
    boolean had = false;
    org.w3c.dom.NamedNodeMap m = e.getAttributes();
    for (int i = m.getLength() - 1; i >= 0; i--) {
      String v = m.item(i).getNodeValue().trim();
      if (v.startsWith("@{") || v.startsWith("@={")) { e.removeAttributeNode((org.w3c.dom.Attr) m.item(i)); had = true; }
    }
    return had;
  }

  static void tagBound(org.w3c.dom.Element parent, int[] idx) {
    for (org.w3c.dom.Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof org.w3c.dom.Element)) continue;
      org.w3c.dom.Element e = (org.w3c.dom.Element) n;
      // an <include> is bound through its own layout's root tag; the compiler tags its parent instead
      if (e.getTagName().equals("include")) { stripExpressions(e); continue; }
      boolean includes = false;
      for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
        includes |= c instanceof org.w3c.dom.Element && ((org.w3c.dom.Element) c).getTagName().equals("include");
      if (stripExpressions(e) | includes) e.setAttributeNS(ANDROID_NS, "android:tag", "binding_" + idx[0]++);
      tagBound(e, idx);
    }
  }

  // aapt's R.java -> type -> (name -> "int x=0x7f..." | "int[] x={...}"), javadoc dropped
  static Map<String, Map<String, String>> parseR(String src) {
    src = src.replaceAll("(?s)/\\*.*?\\*/", "");
    Map<String, Map<String, String>> t = new LinkedHashMap<>();
    Matcher c = Pattern.compile("public static final class (\\w+) \\{").matcher(src);
    Pattern field = Pattern.compile("public static final (int(?:\\[\\])?) (\\w+)\\s*=\\s*([^;]*);");
    List<int[]> spans = new ArrayList<>();
    List<String> names = new ArrayList<>();
    while (c.find()) { names.add(c.group(1)); spans.add(new int[] {c.end(), 0}); }
    for (int i = 0; i < spans.size(); i++) {
      int end = i + 1 < spans.size() ? spans.get(i + 1)[0] : src.length();
      Matcher f = field.matcher(src.substring(spans.get(i)[0], end));
      Map<String, String> m = new LinkedHashMap<>();
      while (f.find()) m.put(f.group(2), f.group(1) + " " + f.group(2) + "=" + f.group(3).replaceAll("\\s+", " ").trim());
      t.put(names.get(i), m);
    }
    return t;
  }

  // R.txt lists e.g. "int styleable ColorStateListItem_android_lStar 3" but aapt 1 could not link android:lStar:
  // add the framework id to the styleable array, re-sort it and renumber its index fields.
  static void addFrameworkAttrs(Map<String, String> styleable, List<String> rtxt) {
    if (styleable == null) return;
    for (String line : rtxt) {
      String[] f = line.trim().split("\\s+");
      if (f.length < 4 || !f[0].equals("int") || !f[1].equals("styleable") || styleable.containsKey(f[2])) continue;
      int k = f[2].lastIndexOf("_android_");
      if (k < 0) continue;
      String s = f[2].substring(0, k), attr = f[2].substring(k + 9);
      Integer id = EXTRA_FRAMEWORK_ATTRS.get(attr);
      String arr = styleable.get(s);
      if (id == null || arr == null || !arr.startsWith("int[]")) continue;
      List<Integer> ids = new ArrayList<>();
      Matcher m = Pattern.compile("0x([0-9a-fA-F]+)").matcher(arr.substring(arr.indexOf('=')));
      while (m.find()) ids.add((int) Long.parseLong(m.group(1), 16));
      Map<String, Integer> fieldToId = new LinkedHashMap<>();
      for (Map.Entry<String, String> e : styleable.entrySet()) {
        String n = e.getKey();
        if (!n.startsWith(s + "_") || e.getValue().startsWith("int[]")) continue;
        String owner = s;
        for (String other : styleable.keySet())  // longest styleable name that prefixes the field owns it
          if (other.length() > owner.length() && n.startsWith(other + "_") && styleable.get(other).startsWith("int[]")) owner = other;
        if (!owner.equals(s)) continue;
        int idx = Integer.parseInt(e.getValue().substring(e.getValue().indexOf('=') + 1).trim());
        fieldToId.put(n, ids.get(idx));
      }
      fieldToId.put(f[2], id);
      ids.add(id);
      Collections.sort(ids);
      StringBuilder sb = new StringBuilder("int[] " + s + "={ ");
      for (int i = 0; i < ids.size(); i++) sb.append(i > 0 ? ", " : "").append(String.format("0x%08x", ids.get(i)));
      styleable.put(s, sb.append(" }").toString());
      for (Map.Entry<String, Integer> e : fieldToId.entrySet())
        styleable.put(e.getKey(), "int " + e.getKey() + "=" + ids.indexOf(e.getValue()));
    }
  }

  static void writeR(Path out, String pkg, Map<String, Map<String, String>> table, Set<String> wanted) throws IOException {
    StringBuilder sb = new StringBuilder("/* generated by AndroidPrep from aapt output */\npackage " + pkg + ";\n\npublic final class R {\n");
    for (Map.Entry<String, Map<String, String>> e : table.entrySet()) {
      StringBuilder body = new StringBuilder();
      for (Map.Entry<String, String> f : e.getValue().entrySet())
        if (wanted == null || wanted.contains(e.getKey() + "/" + f.getKey()))
          body.append("    public static final ").append(f.getValue()).append(";\n");
      if (body.length() > 0 || wanted == null)
        sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(body).append("  }\n");
    }
    sb.append("}\n");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
  }

  static int rank(String name) {
    String a = name.replaceFirst("-\\d[\\w.\\-]*$", "");
    int i = PRIORITY.indexOf(a);
    return i < 0 ? PRIORITY.size() : i;
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  // Make AGP/aapt2-era AAR resources digestible by aapt 1 (Debian, API-29 framework-res.apk):
  //  - drop framework attributes newer than API 29 (android:lStar ...)
  //  - <id name="x"/> shorthand -> <item type="id" name="x"/>
  //  - <attr name="android:foo" format="..."/> -> <attr name="android:foo"/> (no redefinition of framework attrs)
  //  - <macro name="m">value</macro> (aapt2 only): inline every @macro/m and drop the macro definitions
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
  static void patchRes(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    // resource dirs for API >= 30 reference framework resources unknown to the API-29 framework-res.apk
    // (@android:color/system_neutral1_600 ...): drop them, the base dirs define the same names
    try (Stream<Path> s = Files.list(res)) {
      for (Path d : s.collect(Collectors.toList())) {
        Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > MAX_FRAMEWORK_API) deleteTree(d);
      }
    }
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    for (Path x : xmls) {
      if (!x.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO.matcher(Files.readString(x, StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path x : xmls) {
      String s = Files.readString(x, StandardCharsets.UTF_8), o = s;
      for (String a : UNKNOWN_ANDROID_ATTRS) {
        s = s.replaceAll("<attr\\s+name=\"android:" + a + "\"\\s*/>", "");                 // in declare-styleable
        s = s.replaceAll("<item\\s+name=\"android:" + a + "\"[^>]*>[^<]*</item>", "");    // in styles
        if (a.equals("lStar") && s.contains("android:lStar=")) {                              // as XML attribute
          s = s.replace("android:lStar=", "app:lStar=");
          if (!s.contains("xmlns:app=")) s = s.replaceFirst("xmlns:android=", "xmlns:app=\"http://schemas.android.com/apk/res-auto\" xmlns:android=");
        }
        s = s.replaceAll("\\s+android:" + a + "=\"[^\"]*\"", "");
      }
      s = s.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
      // aapt 2 accepts fractions in <dimen>, aapt 1 only in an <item> with format="fraction"
      s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      // aapt 1 has no forward references to ids declared later in the same file
      if (!x.getParent().getFileName().toString().startsWith("values")) s = s.replace("\"@id/", "\"@+id/");
      s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
      s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
      if (!macros.isEmpty()) {
        s = MACRO.matcher(s).replaceAll("");
        for (int pass = 0; pass < 3 && s.contains("@macro/"); pass++) {
          Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
          m.appendTail(sb);
          s = sb.toString();
        }
      }
      if (!s.equals(o)) Files.writeString(x, s, StandardCharsets.UTF_8);
    }
  }

  interface NameFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !f.accept(e.getName())) continue;
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
