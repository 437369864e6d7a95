#!/usr/bin/env bash
# Called by exec-maven-plugin (phase generate-resources), from the project dir, after
# maven-dependency-plugin has copied the AARs to target/aars and target/test-aars.
# Does the part of an Android Gradle build that a Robolectric unit test needs:
#   1. classes.jar (+ libs/*.jar) of every AAR -> unzipped into target/classes, so kotlinc, javac
#      and surefire all see them with no classpath plumbing (test-aars -> target/test-classes)
#   2. res/ of every AAR -> target/aar/<name>/res, patched for aapt1 (fix_res)
#   3. aapt1 -> target/resources.ap_ (binary resources + compiled manifest) and R.java for every
#      library package that ships an R.txt, compiled into target/classes; an R class committed
#      under src/main/java is never generated (its ids are pinned by res/values/public.xml)
#   3b. target/pins/values: public.xml pinning every resource that src/main/res defines (and every id) to
#      its value in the committed R classes, and ids.xml declaring those ids (aapt pins before layouts)
#   4. target/test-classes/com/android/tools/test_config.properties -> the apk and manifest for Robolectric
# Needs: aapt + android-framework-res (Debian), unzip, perl, javac.
set -euo pipefail
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml

# Nothing changed since the last run (and no mvn clean): skip the ~20 s.
if [ -f "$T/resources.ap_" ] && [ -z "$(find src/main/res "$MANIFEST" pom.xml "$0" $(find src/main/java -name R.java) -newer "$T/resources.ap_" | head -1)" ]; then
  echo "android-prep: up to date"; exit 0
fi
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "android-prep: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar" "$T/r-src" "$T/resources.ap_"
mkdir -p "$T/aar" "$T/r-src" "$T/classes" "$T/test-classes/com/android/tools"

# aapt1 (Android 10) predates syntax that current AARs use. Patches copies, never the AARs.
fix_res() {
  # -v30+ dirs use framework symbols (android:lStar, @android:color/system_*) missing from the
  # API-29 framework-res.apk; at run time Robolectric then picks the lower-API variant.
  find "$1" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  perl -0777 -MFile::Find -e '
    my @f; find(sub { push @f, $File::Find::name if /\.xml$/ }, $ARGV[0]); my %m;
    # <macro> (aapt2-only, material) is compile-time text substitution: expand every @macro/ ref.
    for (@f) { open my $h, "<", $_; my $s = <$h>; $m{$1} = $2 while $s =~ m{<macro name="([^"]+)">(.*?)</macro>}gs }
    for my $f (@f) {
      open my $h, "<", $f; my $s = <$h>; close $h; my $o = $s;
      if (%m) { 1 while $s =~ s{\@macro/([\w.]+)}{$m{$1} // die "unknown macro $1 in $f\n"}ge;
                $s =~ s{\s*<macro name="[^"]+">.*?</macro>}{}gs }
      # <id name="x"/> is aapt2-only shorthand (activity, lifecycle, savedstate).
      $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      # format= on an android: attr in a styleable is a redefinition to aapt1 (constraintlayout).
      $s =~ s{(<attr\b[^>]*>)}{ my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t }ge;
      # aapt1 rejects a <dimen> holding a fraction unless written as <item format="fraction">.
      $s =~ s{<dimen name="([^"]+)">([-\d.]+%p?)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      # aapt1 rejects forward @id/ references within a layout; @+id/ declares the id if needed.
      $s =~ s{"\@id/}{"\@+id/}g unless $f =~ m{/values[^/]*/};
      # android:lStar is API 31 (androidx.core >= 1.7). Dropping it breaks core at run time
      # (NoSuchFieldError R.styleable.ColorStateListItem_android_lStar), so back that field name
      # with a local attr "android_lStar" instead; nothing ever sets it, app:lStar still works.
      $s =~ s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
      if ($s ne $o) { open $h, ">", $f; print $h $s }
    }' "$1"
}

res=() pkgs=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi; done
  if [ -d "$d/res" ]; then fix_res "$d/res"; res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
for aar in "$T"/test-aars/*.aar; do    # test-only AARs: classes only
  unzip -p "$aar" classes.jar > "$T/aar/test.jar" && unzip -q -o "$T/aar/test.jar" -d "$T/test-classes"
done

# Pins: R.java's decimal values as public ids, for what src/main/res defines; every committed id is declared.
mkdir -p "$T/pins/values"
python3 - "$T/pins/values" $(find src/main/java -name R.java) <<'PY'
import glob, os, re, sys
out, rfiles = sys.argv[1], sys.argv[2:]
defined = set()
for f in glob.glob("src/main/res/*/*"):
    kind = os.path.basename(os.path.dirname(f)).split("-")[0]
    if kind != "values":
        defined.add((kind, os.path.splitext(os.path.basename(f))[0]))
        continue
    for tag, attrs in re.findall(r"<(\w[\w-]*)\b([^>]*\bname=\"[^\"]+\"[^>]*)>", open(f).read()):
        name = re.search(r'\bname="([^"]+)"', attrs).group(1)
        typ = re.search(r'\btype="([^"]+)"', attrs)
        kind = typ.group(1) if tag == "item" and typ else {"string-array": "array", "integer-array": "array"}.get(tag, tag)
        defined.add((kind, name.replace(".", "_")))
pins, ids = {}, set()
for rf in rfiles:
    for kind, body in re.findall(r"class (\w+) \{(.*?)\n    \}", open(rf).read(), re.S):
        for name, value in re.findall(r"int (\w+) = (\d+);", body):
            if kind == "id":
                ids.add(name)
            if kind == "id" or (kind, name) in defined:
                pins[(kind, name)] = int(value)
with open(os.path.join(out, "ids.xml"), "w") as f:
    f.write("<resources>\n" + "".join('  <item type="id" name="%s"/>\n' % n for n in sorted(ids)) + "</resources>\n")
names = {}
for f in glob.glob("src/main/res/values*/*.xml"):
    for n in re.findall(r'<style\b[^>]*\bname="([^"]+)"', open(f).read()):
        names[("style", n.replace(".", "_"))] = n
with open(os.path.join(out, "public.xml"), "w") as f:
    f.write("<resources>\n" + "".join('  <public type="%s" name="%s" id="0x%08x"/>\n' % (k, names.get((k, n), n), v)
                                      for (k, n), v in sorted(pins.items())) + "</resources>\n")
PY

# The first -S wins a conflict (app, then libraries); --auto-add-overlay lets the rest add resources.
# --extra-packages writes the full R class once per library package (aapt1 cannot filter per R.txt).
aapt package -f --auto-add-overlay -M "$MANIFEST" -I "$FW" -S src/main/res -S "$T/pins" "${res[@]}" \
  -F "$T/resources.ap_" -m -J "$T/r-src" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  --output-text-symbols "$T"
(cd "$T/r-src" && find . -name R.java) | while read -r r; do
  if [ -f "src/main/java/$r" ]; then rm "$T/r-src/$r"; fi   # committed R (com.jalrora, lifecycle.runtime)
done
find "$T/r-src" -name R.java > "$T/r-src.list"
javac -nowarn -Xlint:-options --release 8 -d "$T/classes" @"$T/r-src.list"

# Without android_merged_manifest Robolectric runs the app at targetSdkVersion = minSdkVersion (24 here).
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/$MANIFEST" \
  > "$T/test-classes/com/android/tools/test_config.properties"
echo "android-prep: $(( ${#res[@]} / 2 )) AAR res dirs, $(wc -l < "$T/r-src.list") library R classes, final ids in $T/R.txt"
