#!/usr/bin/env bash
# Unpack the AAR dependencies listed by maven-dependency-plugin:build-classpath and
# compile the app's + the AARs' resources with Debian's aapt (v1).
#   $1 = project basedir, $2 = project build directory (target)
# Outputs:
#   target/classes/                 classes.jar (+ libs/*.jar) of every main-scope AAR
#   target/test-classes/            classes of test-only AARs (androidx.test:monitor ...)
#   target/generated-sources/r/     R.java for the app package and each AAR package
#   target/resources.ap_            compiled resources (resources.arsc + binary XML + manifest)
#   target/AndroidManifest.xml      the manifest Robolectric reads
set -euo pipefail

BASEDIR=$1
TARGET=$2
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: need Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

AARDIR=$TARGET/aar
UNPACK=$AARDIR/unpacked
GEN=$TARGET/generated-sources/r
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }

mapfile -t MAIN_AARS < <(split "$AARDIR/main.txt")
mapfile -t ALL_AARS < <(split "$AARDIR/test.txt")

# Skip all work when nothing changed since the last run.
STAMP=$AARDIR/.stamp
INPUTS=("$AARDIR/main.txt" "$AARDIR/test.txt" "$MANIFEST" "$APP_RES" "$0")
[ -d "$APP_ASSETS" ] && INPUTS+=("$APP_ASSETS")
if [ -f "$STAMP" ] && [ -f "$TARGET/resources.ap_" ] && [ -d "$GEN" ] \
   && [ -z "$(find "${INPUTS[@]}" -newer "$STAMP" 2>/dev/null | head -1)" ] \
   && [ -f "$TARGET/classes/.aar-classes" ] && [ -f "$TARGET/test-classes/.aar-classes" ]; then
  echo "android-res.sh: up to date"
  exit 0
fi

rm -rf "$UNPACK" "$GEN"
mkdir -p "$UNPACK" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

RES_ARGS=()
PKGS=(com.garvevia.base)  # the base module shares the app's resource table
declare -A IS_MAIN=()

unpack_aar() { # aar-path dest-classes-dir
  local aar=$1 classes=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$UNPACK/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$classes"
  fi
  if [ -d "$dir/libs" ]; then
    for j in "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$classes"
    done
  fi
  rm -f "$classes/META-INF/MANIFEST.MF"
}

for aar in "${MAIN_AARS[@]}"; do
  IS_MAIN[$aar]=1
  unpack_aar "$aar" "$TARGET/classes"
  dir=$UNPACK/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # AARs are built by aapt2; rewrite the few aapt2-only forms that aapt v1 rejects:
    #  <id name="x"/>                          -> <item type="id" name="x"/>
    #  <attr name="android:foo" format="..."/> -> <attr name="android:foo"/>   (inside declare-styleable)
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
    RES_ARGS+=(-S "$dir/res")
  fi
  # an R class is needed for every library package whose R.txt is not empty
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
touch "$TARGET/classes/.aar-classes"

for aar in "${ALL_AARS[@]}"; do
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  unpack_aar "$aar" "$TARGET/test-classes"
done
touch "$TARGET/test-classes/.aar-classes"

# aapt v1 resolves @id/x in document order, so a layout that references an id before the
# element that declares it with @+id/x fails ("No resource found").  Declare every @+id
# up front in an extra, lowest-priority resource directory.
IDS=$AARDIR/ids-res/values
rm -rf "$AARDIR/ids-res"; mkdir -p "$IDS"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$APP_RES" "$UNPACK"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u \
    | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/ids.xml"
RES_ARGS+=(-S "$AARDIR/ids-res")

ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")

AAPT_CMD=("$AAPT" package -f -m
  --auto-add-overlay
  -M "$MANIFEST"
  -S "$APP_RES" "${RES_ARGS[@]}"
  "${ASSET_ARGS[@]}"
  -I "$FRAMEWORK"
  -J "$GEN"
  -F "$TARGET/resources.ap_")
printf '%q ' "${AAPT_CMD[@]}" > "$AARDIR/aapt-command.txt"; echo >> "$AARDIR/aapt-command.txt"
if ! "${AAPT_CMD[@]}" > "$AARDIR/aapt.log" 2>&1; then
  cat "$AARDIR/aapt-command.txt" "$AARDIR/aapt.log" >&2
  exit 1
fi
echo "android-res.sh: aapt compiled $(( ${#RES_ARGS[@]} / 2 + 1 )) resource dirs -> $TARGET/resources.ap_"

# R classes for the library packages.  aapt's --extra-packages would write a full copy of the
# app's R (about 3 MB of source each, ~20 s of javac for 30 libraries).  Instead the app's R
# nested classes are made non-final and each library gets R.<type> subclasses: library bytecode
# does getstatic androidx/appcompat/R$styleable.X, and JVM field resolution finds X in the
# superclass com/.../R$styleable.  Same ids, same values, one R.java to compile.
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
APP_R=$GEN/${APP_PKG//./\/}/R.java
sed -i -E 's/^    public static final class ([a-z_]+) \{/    public static class \1 {/' "$APP_R"
TYPES=$(sed -n -E 's/^    public static class ([a-z_]+) \{.*/\1/p' "$APP_R")
for pkg in "${PKGS[@]}"; do
  [ "$pkg" = "$APP_PKG" ] && continue
  out=$GEN/${pkg//./\/}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "/** Generated by android-res.sh: resolves to $APP_PKG.R (same resource table). */"
    echo "public final class R {"
    echo "    private R() {}"
    for t in $TYPES; do
      echo "    public static final class $t extends $APP_PKG.R.$t { private $t() {} }"
    done
    echo "}"
  } > "$out"
done

cp "$MANIFEST" "$TARGET/AndroidManifest.xml"
touch "$STAMP"
