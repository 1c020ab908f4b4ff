#!/usr/bin/env bash
# prepare-android.sh - Android build steps for a plain Maven build (no Android SDK, no Gradle).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the
# resolved .aar files (+ their .pom files) into $AAR_DIR/main (compile/runtime) and $AAR_DIR/test.
#
#  1. unpacks every AAR (classes.jar, libs/*.jar) into $CLASSES_DIR (main) / $TEST_CLASSES_DIR (test)
#     so kotlinc, javac and surefire see the library classes;
#  2. patches aapt2-only constructs in the library res, orders the AAR res/ folders dependents-first
#     (from the copied POMs, via tsort) and runs `aapt package` (v1) against the API-29
#     framework-res.apk -> app R.java in $GEN_R_DIR, R.txt and the resource apk in $BUILD_DIR/android;
#  3. generates one R.java per library package (androidx.appcompat.R, ...) from each AAR's R.txt with
#     the app's final ids (smaller than aapt --extra-packages, which copies the full table everywhere);
#  4. writes com/android/tools/test_config.properties for Robolectric into $GEN_TESTRES_DIR.
set -Eeuo pipefail

die() { echo "prepare-android.sh: ERROR: $*" >&2; exit 1; }
trap 'echo "prepare-android.sh: FAILED at line $LINENO: $BASH_COMMAND" >&2' ERR

: "${BASEDIR:?}" "${AAR_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${BUILD_DIR:?}" \
  "${GEN_R_DIR:?}" "${GEN_TESTRES_DIR:?}"
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-34}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST_SRC=${MANIFEST_SRC:-$BASEDIR/src/main/AndroidManifest.xml}
RES_SRC=${RES_SRC:-$BASEDIR/src/main/res}
ASSETS_SRC=${ASSETS_SRC:-$BASEDIR/src/main/assets}
WORK=$BUILD_DIR/android                      # scratch + outputs (apk, merged manifest, R.txt)

command -v aapt >/dev/null  || die "aapt not found (apt-get install -y aapt)"
[ -f "$FRAMEWORK_RES" ]     || die "$FRAMEWORK_RES not found (apt-get install -y android-framework-res)"
[ -f "$MANIFEST_SRC" ]      || die "manifest $MANIFEST_SRC not found"
[ -d "$AAR_DIR/main" ]      || die "$AAR_DIR/main not found (maven-dependency-plugin copy-aars must run first)"

# zip extraction: unzip if installed, else the JDK's jar tool
if command -v unzip >/dev/null; then
  unzip_all() { mkdir -p "$2" && unzip -q -o "$1" -d "$2"; }
else
  unzip_all() { mkdir -p "$2" && (cd "$2" && jar xf "$1"); }
fi
# library classes: drop MANIFEST.MF and module descriptors (a module-info.class in target/classes
# would turn the app into a named module for javac)
unzip_classes() { unzip_all "$1" "$2"; rm -rf "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions"; }

rm -rf "$WORK" "$GEN_R_DIR" "$GEN_TESTRES_DIR"
mkdir -p "$WORK/aars" "$WORK/assets" "$GEN_R_DIR" "$GEN_TESTRES_DIR/com/android/tools" \
         "$CLASSES_DIR" "$TEST_CLASSES_DIR"

# "groupId:artifactId" of a POM (ignores <parent>, stops at <dependencies>)
pom_id() {
  local head g a
  head=$(sed -e '/<parent>/,/<\/parent>/d' -e '/<dependencies>/,$d' "$1")
  g=$(grep -o '<groupId>[^<]*' <<<"$head" | head -1 | cut -d'>' -f2)
  a=$(grep -o '<artifactId>[^<]*' <<<"$head" | head -1 | cut -d'>' -f2)
  [ -n "$g" ] || g=$(grep -o '<groupId>[^<]*' "$1" | head -1 | cut -d'>' -f2)   # inherited from parent
  echo "$g:$a"
}
# "groupId:artifactId" of each dependency listed in a POM (Gradle-published POMs also carry
# version constraints in <dependencyManagement>: ignore those)
pom_deps() {
  sed -e '/<dependencyManagement>/,/<\/dependencyManagement>/d' "$1" | sed -n '/<dependencies>/,/<\/dependencies>/p' | tr -d ' \t\r\n' | sed 's#</dependency>#\n#g' |
    sed -n 's#.*<groupId>\([^<]*\)</groupId>.*<artifactId>\([^<]*\)</artifactId>.*#\1:\2#p'
}
# package attribute of an (uncompiled) AndroidManifest.xml
manifest_pkg() { tr '\n' ' ' <"$1" | grep -o '<manifest[^>]*' | grep -o 'package="[^"]*"' | cut -d'"' -f2; }

# ---- 1. unpack AARs ------------------------------------------------------------------------------
declare -A DIR_OF=() POM_OF=()   # groupId:artifactId -> unpacked dir / pom file
declare -a IDS=()
unpack_aars() {               # $1 = dir with *.aar (+ *.pom), $2 = classes output dir, $3 = tag
  local aar base pom id dir j
  shopt -s nullglob
  for aar in "$1"/*.aar; do
    base=$(basename "$aar" .aar)
    dir=$WORK/aars/$3/$base
    unzip_all "$aar" "$dir"
    [ -f "$dir/classes.jar" ] && unzip_classes "$dir/classes.jar" "$2"
    for j in "$dir"/libs/*.jar; do unzip_classes "$j" "$2"; done
    pom=${aar%.aar}.pom
    [ -f "$pom" ] || die "missing $pom (copy-dependencies needs <copyPom>true</copyPom>)"
    id=$(pom_id "$pom")
    [ -z "${DIR_OF[$id]:-}" ] || die "two versions of $id in $1 (stale copy after a version change?): run mvn clean"
    DIR_OF[$id]=$dir; POM_OF[$id]=$pom
    IDS+=("$id")
    [ -d "$dir/assets" ] && cp -rn "$dir/assets/." "$WORK/assets/"
  done
  shopt -u nullglob
}
unpack_aars "$AAR_DIR/main" "$CLASSES_DIR" main
[ -d "$AAR_DIR/test" ] && unpack_aars "$AAR_DIR/test" "$TEST_CLASSES_DIR" test
echo "prepare-android.sh: unpacked ${#IDS[@]} AARs"

# ---- 2. aapt v1 compatibility fixes for library resources (they were compiled for aapt2) ----------
#  - <id name="x"/>                      -> <item type="id" name="x"/>   (aapt1: "Found tag id where item is expected")
#  - <attr format=".." name="android:x"/> -> <attr name="android:x"/>     (aapt1: "Attribute android:x has already been defined")
find "$WORK/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
#  - aapt1 rejects forward references "@id/x" to ids that are only declared (@+id) in a layout compiled
#    later; declare every id listed in the libraries' R.txt up front (what old AGP did via values.xml)
mkdir -p "$WORK/extra-res/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  find "$WORK/aars" -maxdepth 3 -name R.txt -print0 | xargs -0 -r cat | awk '$2 == "id" { print $3 }' | sort -u |
    sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } >"$WORK/extra-res/values/aar_ids.xml"

# ---- 3. resource overlay order + library packages ------------------------------------------------
# tsort input "A B" = A before B; a library must come before its dependencies (leftmost -S wins).
ORDER=$(
  for id in "${IDS[@]}"; do
    echo "$id $id"
    for dep in $(pom_deps "${POM_OF[$id]}"); do
      if [ -n "${DIR_OF[$dep]:-}" ]; then echo "$id $dep"; fi
    done
  done | tsort 2>"$WORK/tsort.err"
) || { echo "prepare-android.sh: WARNING: dependency loop among AARs, res order partly arbitrary:" >&2; cat "$WORK/tsort.err" >&2; }
APP_PKG=$(manifest_pkg "$MANIFEST_SRC")
[ -n "$APP_PKG" ] || die "no package attribute in $MANIFEST_SRC"
RES_ARGS=()
[ -d "$RES_SRC" ] && RES_ARGS+=(-S "$RES_SRC")
echo "$ORDER" >"$WORK/res-order.txt"     # for debugging: highest priority first
for id in $ORDER; do
  dir=${DIR_OF[$id]}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
done
RES_ARGS+=(-S "$WORK/extra-res")
[ -d "$ASSETS_SRC" ] && cp -r "$ASSETS_SRC/." "$WORK/assets/"   # app assets override library assets

# merged manifest = app manifest + <uses-sdk> (Gradle normally injects it from build.gradle)
MANIFEST=$WORK/AndroidManifest.xml
if grep -q '<uses-sdk' "$MANIFEST_SRC"; then
  cp "$MANIFEST_SRC" "$MANIFEST"
else
  sed -z "s#\(<manifest[^>]*>\)#\1\n    <uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" />#" \
    "$MANIFEST_SRC" >"$MANIFEST"
  grep -q '<uses-sdk' "$MANIFEST" || die "could not insert <uses-sdk> into $MANIFEST"
fi

APK=$WORK/resources.ap_
echo "prepare-android.sh: aapt package: $(( ${#RES_ARGS[@]} / 2 )) res dirs"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" -A "$WORK/assets" \
  -J "$GEN_R_DIR" --output-text-symbols "$WORK" -F "$APK" \
  || die "aapt package failed (see messages above)"
[ -s "$APK" ] || die "aapt produced no $APK"
[ -f "$GEN_R_DIR/${APP_PKG//.//}/R.java" ] || die "aapt produced no R.java for $APP_PKG"
[ -s "$WORK/R.txt" ] || die "aapt produced no R.txt"

# Library R classes (androidx.appcompat.R, com.google.android.material.R, ...): like AGP, each one
# holds only the symbols of that library's R.txt, with the final ids of the app's R.txt.
# (aapt --extra-packages would write the FULL table into every package: 36 x 2 MB of R.java.)
gen_lib_r() {   # $1 = package, $2... = the library R.txt files of that package
  local pkg=$1; shift
  local out=$GEN_R_DIR/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -v out="$out" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; kind[k] = $1; next }
    {
      k = $2 " " $3
      if (k in done) next
      done[k] = 1
      if (!(k in val)) { missing++; next }
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " kind[k] " " $3 " = " val[k] ";\n"
    }
    END {
      printf "/* generated by prepare-android.sh from R.txt */\npackage %s;\n\npublic final class R {\n", pkg > out
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]] > out
      print "}" > out
      if (missing) printf "prepare-android.sh: WARNING: %d symbols of %s not in the app R.txt\n", missing, pkg > "/dev/stderr"
    }' "$WORK/R.txt" "$@"
}
declare -A RTXT_OF=()
for id in $ORDER; do
  dir=${DIR_OF[$id]}
  [ -s "$dir/R.txt" ] || continue
  pkg=$(manifest_pkg "$dir/AndroidManifest.xml")
  [ -n "$pkg" ] || die "no package in $dir/AndroidManifest.xml"
  [ "$pkg" = "$APP_PKG" ] && continue
  RTXT_OF[$pkg]="${RTXT_OF[$pkg]:-} $dir/R.txt"
done
for pkg in "${!RTXT_OF[@]}"; do
  # shellcheck disable=SC2086
  gen_lib_r "$pkg" ${RTXT_OF[$pkg]}
done
echo "prepare-android.sh: generated R for $APP_PKG + ${#RTXT_OF[@]} library packages"

# ---- 4. Robolectric build-system config ----------------------------------------------------------
# Robolectric 4.18 (DefaultManifestFactory) reads android_merged_manifest, android_resource_apk and
# android_custom_package; the other keys are what AGP writes and are harmless.
cat >"$GEN_TESTRES_DIR/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$RES_SRC
android_merged_assets=$WORK/assets
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF
echo "prepare-android.sh: OK -> $APK, R classes in $GEN_R_DIR"
