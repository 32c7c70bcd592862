/*
 * The Android part of the Maven build, run by exec-maven-plugin before javac (see pom.xml), as
 *   java -cp target/buildtools/* tools/AndroidBuild.java <project dir>
 *
 * Maven resolves AARs but puts none on a class path, and some libraries (Glide 3, RxLifecycle 0.6,
 * LeakCanary 1) are built on the old android.support packages. So this:
 *  1. unpacks every AAR of target/classpath.txt (classes.jar, libs/*.jar, res/, its package);
 *  2. rewrites the jars that name android.support to androidx with the Jetifier processor;
 *  3. unpacks all those classes into one folder, target/android-libs, which javac and surefire add;
 *  4. runs aapt over src/main/res and the AARs' res/ (against Debian's framework-res.apk), writing
 *     R.java for the app package and the packages that read their own R, and the resource apk;
 *  5. writes R2 (the constant copy of R that ButterKnife's annotations use) for the packages that have one;
 *  6. writes test_config.properties, which hands the resource apk and manifest to Robolectric.
 */

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * All state lives in static constants, so each run rebuilds everything it needs from the project
 * folder and what earlier runs left under target.
 */
public class AndroidBuild {

    static final String APP_PACKAGE = "com.tdft.user";
    /** Own packages that read the app's R under their own name. */
    static final String[] OWN_R_PACKAGES = {"com.telrobex", "com.telrobex.base", "com.telrobex.photo", "com.telrobex.mqtt"};
    /** Packages whose code reads R2. */
    static final String[] R2_PACKAGES = {"com.tdft.user", "com.telrobex.photo"};
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /** framework-res.apk is Android 10: resource folders for a newer level name attributes it lacks. */
    static final int FRAMEWORK_LEVEL = 29;
    /**
     * Matches a trailing API-level qualifier only, so "values-v30" gives 30, which is above 29 and
     * the folder is deleted, while "drawable-v21" is kept.
     */
    static final Pattern LEVEL = Pattern.compile("-v(\\d+)$");
    /**
     * Catches the self-closing form with only a name attribute, also with a space before the
     * slash, e.g. `<id name="foo" />` becomes `<item type="id" name="foo"/>`.
     */
    static final Pattern SHORT_ID = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    /**
     * find() takes the first package attribute in the manifest text.
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = abs(args[0]);
        Path target = base.resolve("target");
        Path libs = target.resolve("android-libs");
        Path aars = target.resolve("aar");
        List<Path> classpath = new ArrayList<>();
        // classpath.txt is one line of entries joined by the platform's path separator; trim drops
        // the trailing newline before splitting.
        for (String entry : Files.readString(target.resolve("classpath.txt")).trim().split(File.pathSeparator)) {
            classpath.add(abs(entry));
        }

        List<Path> resDirs = new ArrayList<>();
        // A TreeSet keeps the extra packages sorted and free of duplicates, so the aapt command is
        // the same on every run; it starts with the four own packages, so it is never empty.
        Set<String> packages = new TreeSet<>(List.of(OWN_R_PACKAGES));
        Path stamp = libs.resolve(".classpath");
        // The key is the list's toString, e.g. "[/m/a.jar, /m/b.aar]", so any added, removed or
        // reordered entry forces a full rebuild.
        String key = String.valueOf(classpath);
        boolean fresh = Files.isRegularFile(stamp) && Files.readString(stamp).equals(key);
        if (!fresh) {
            // Both folders are wiped because unzipClasses never overwrites, so classes from a
            // dropped dependency would otherwise linger.
            deleteTree(libs);
            deleteTree(aars);
            Files.createDirectories(libs);
        }
        List<Path> jars = new ArrayList<>();
        for (Path file : classpath) {
            String name = file.getFileName().toString();
            if (name.endsWith(".aar")) {
                // The folder name drops ".aar", e.g. "foo-1.0.aar" unpacks to target/aar/foo-1.0.
                Path dir = aars.resolve(name.substring(0, name.length() - 4));
                if (!fresh) {
                    unzip(file, dir);
                }
                addIfExists(jars, dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        // Sorted so the order is stable, which matters because the first jar to
                        // supply a class wins in unzipClasses.
                        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                    }
                }
                Path res = dir.resolve("res");
                // A res folder holding only empty subfolders is skipped, and so is its package.
                if (Files.isDirectory(res) && hasFiles(res)) {
                    if (!fresh) {
                        // prepareRes edits the unpacked copy in place, so it runs only right after
                        // unzipping; a fresh run reuses the edited files.
                        prepareRes(res);
                    }
                    resDirs.add(res);
                    // An AAR with resources must carry AndroidManifest.xml, or readString throws
                    // and the build stops.
                    Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                    if (m.find()) {
                        packages.add(m.group(1));
                    }
                }
            } else if (!fresh && name.endsWith(".jar") && !name.startsWith("android-all") && namesSupport(file)) {
                jars.add(file);
            }
        }
        if (!fresh) {
            Path jetified = target.resolve("jetified");
            Files.createDirectories(jetified);
            Set<FileMapping> support = new LinkedHashSet<>();
            List<Path> plain = new ArrayList<>();
            for (Path jar : jars) {
                if (namesSupport(jar)) {
                    // Every AAR's jar is called classes.jar, so the output name is prefixed with
                    // its parent folder, e.g. aar/foo-1.0/classes.jar becomes
                    // jetified/foo-1.0-classes.jar.
                    Path out = jetified.resolve(jar.getParent().getFileName() + "-" + jar.getFileName());
                    support.add(new FileMapping(jar.toFile(), out.toFile()));
                    // plain keeps the input order and records the output path before Jetifier has
                    // written it; the files only exist after transform2 below.
                    plain.add(out);
                } else {
                    plain.add(jar);
                }
            }
            if (!support.isEmpty()) {
                // Jetifier runs once over all mappings together, using its default config.
                Processor processor = Processor.Companion.createProcessor3(
                        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
                processor.transform2(support, true, false);
            }
            for (Path jar : plain) {
                // Order matters here: when two jars hold the same entry, the one unpacked first is
                // kept.
                unzipClasses(jar, libs);
            }
            // The stamp is written last, so a run that fails midway leaves no stamp and the next
            // run rebuilds from scratch.
            Files.writeString(stamp, key);
        }

        // These two steps run on every invocation, fresh or not.
        aapt(base, target, resDirs, packages);
        testConfig(base, target);
    }

    static void aapt(Path base, Path target, List<Path> aarRes, Set<String> packages) throws Exception {
        // The generated folder is emptied first so R files of packages no longer listed do not
        // survive.
        Path gen = target.resolve("generated-sources").resolve("aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK_RES,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // The app's res goes before the AARs' folders; aapt prefers the earlier -S folder when the
        // same resource appears twice.
        Path res = base.resolve("src/main/res");
        if (Files.isDirectory(res)) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        for (Path dir : aarRes) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // This mutates the caller's set; the app package is kept out of --extra-packages and is
        // handed to Robolectric as its custom package instead.
        packages.remove(APP_PACKAGE);
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // inheritIO sends aapt's messages to the Maven log; any non-zero exit aborts the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // Each R2 package needs an R.java in the generated folder, or readString throws; only the
        // outer class declaration is renamed, so nested classes and constants stay as in R.
        for (String pkg : R2_PACKAGES) {
            Path dir = gen.resolve(pkg.replace('.', '/'));
            String r = Files.readString(dir.resolve("R.java"));
            Files.writeString(dir.resolve("R2.java"), r.replaceFirst("public final class R \\{", "public final class R2 {"));
        }
    }

    static void testConfig(Path base, Path target) throws IOException {
        // Robolectric reads com/android/tools/test_config.properties from the class path, which
        // this folder is meant to join.
        Path dir = target.resolve("android-test-config/com/android/tools");
        Files.createDirectories(dir);
        // base and target are absolute, so the file holds absolute paths; the assets entry is
        // written even when that folder does not exist.
        String config = "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n";
        Files.writeString(dir.resolve("test_config.properties"), config);
    }

    /** Whether a jar's classes name the old android.support packages. */
    static boolean namesSupport(Path jar) throws IOException {
        // Compiled classes name types with slashes, so the constant pool of any class that uses
        // the old packages holds this byte string; classes that themselves live under
        // android/support are skipped, so the support library's own jar is not flagged.
        byte[] needle = "android/support/".getBytes(StandardCharsets.US_ASCII);
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.getName().endsWith(".class") && !e.getName().startsWith("android/support/")) {
                    try (InputStream in = zip.getInputStream(e)) {
                        if (indexOf(in.readAllBytes(), needle) >= 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Plain byte-by-byte search; when the needle is longer than the data the loop bound is
     * negative, e.g. 3 minus 16, so it returns -1 at once.
     */
    static int indexOf(byte[] data, byte[] needle) {
        outer:
        for (int i = 0; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Fits an AAR's res/ to Debian's aapt: removes the folders for API levels past framework-res.apk's,
     * and writes aapt2's short {@code <id name="x"/>} as {@code <item type="id" name="x"/>}.
     */
    static void prepareRes(Path res) throws IOException {
        // Only the top-level qualifier folders are looked at; a folder like "values-v31" is
        // deleted before the values branch, so it is never edited.
        try (Stream<Path> s = Files.list(res)) {
            for (Path dir : (Iterable<Path>) s::iterator) {
                Matcher m = LEVEL.matcher(dir.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_LEVEL) {
                    deleteTree(dir);
                } else if (dir.getFileName().toString().startsWith("values")) {
                    try (Stream<Path> files = Files.list(dir)) {
                        for (Path xml : (Iterable<Path>) files::iterator) {
                            String text = Files.readString(xml);
                            String fixed = SHORT_ID.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                            // Files are rewritten only when a replacement happened, leaving the
                            // others untouched.
                            if (!fixed.equals(text)) {
                                Files.writeString(xml, fixed);
                            }
                        }
                    }
                }
            }
        }
    }

    static void unzip(Path zipFile, Path dir) throws IOException {
        try (ZipFile zip = new ZipFile(zipFile.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                // Entries whose normalized path leaves the target folder, such as ones containing
                // "../", are skipped along with directory entries, whose parents are created on
                // demand.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir) || e.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                // && binds tighter than ||, so META-INF is skipped except META-INF/services, which
                // keeps ServiceLoader registrations.
                if (e.isDirectory() || name.startsWith("META-INF/") && !name.startsWith("META-INF/services/")) {
                    continue;
                }
                Path out = dir.resolve(name).normalize();
                // An existing file is never replaced, so the first jar to write a path keeps it.
                if (!out.startsWith(dir) || Files.exists(out)) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, out);
                }
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Looks at every depth, so res/values/strings.xml counts but an empty res/values does
            // not.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void addIfExists(List<Path> list, Path file) {
        if (Files.isRegularFile(file)) {
            list.add(file);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order lists "/a/b" before "/a", so children are deleted before their folder.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }

    static Path abs(String path) {
        // The path is made absolute but not normalized.
        return Path.of(path).toAbsolutePath();
    }
}
