#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources. Env: BASEDIR TARGET FRAMEWORK_RES EXTRA_PACKAGES RES_APK JAVA_INC
#  1. explode every AAR that maven-dependency-plugin copied to $TARGET/aar/{main,test}; unzip its classes.jar
#     (and libs/*.jar) into target/classes (main) or target/test-classes (test)
#  2. pin the numbers of the code's id tables (build/public_ids.py), run aapt v1 over src/main/res + the AARs' res
#     -> R.java (app, extra packages, AAR packages) and resources.ap_
#  3. compile the native stand-ins stubs/native/<name>.c -> $TARGET/native/lib<name>.so
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}" "${FRAMEWORK_RES:?}" "${RES_APK:?}"
AAPT=${AAPT:-aapt}
EXPLODED=$TARGET/aar/exploded

explode() { # $1 = folder of .aar files, $2 = classes folder, $3 = folder of .aar files to skip
  mkdir -p "$2"
  # the support library first: androidx's copies of the classes they share overwrite it
  for aar in "$1"/com.android.support.*.aar "$1"/android.arch.*.aar $(ls "$1"/*.aar 2>/dev/null | grep -v '/com\.android\.support\.\|/android\.arch\.'); do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ -n "${3:-}" ] && [ -e "$3/$name.aar" ] && continue
    dir=$EXPLODED/$name
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # AARs built by aapt2 use <id name=".."/> in values; aapt v1 wants <item type="id">
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
    rm -f "$2/META-INF/MANIFEST.MF"
    echo "$name" >> "$EXPLODED/$(basename "$1").list"
  done
}
rm -rf "$EXPLODED"; mkdir -p "$EXPLODED"
explode "$TARGET/aar/main" "$TARGET/classes"
explode "$TARGET/aar/test" "$TARGET/test-classes" "$TARGET/aar/main"

# the app's res, with the pinned numbers, first: the first -S wins on a clash; AAR res/ are overlays
RES=$TARGET/android/res
rm -rf "$RES"; mkdir -p "$RES"
[ -d "$BASEDIR/src/main/res" ] && cp -r "$BASEDIR/src/main/res/." "$RES/"
res_args=(-S "$RES")
lib_res=()
packages=${EXTRA_PACKAGES:-}
if [ -e "$EXPLODED/main.list" ]; then
  while read -r name; do
    dir=$EXPLODED/$name
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    # the support library's res clash with androidx's under aapt v1: its R classes come from androidx's res
    case "$name" in
      com.android.support.*) packages=${packages:+$packages:}$pkg; continue;;
    esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); lib_res+=("$dir/res"); fi
    packages=${packages:+$packages:}$pkg
  done < "$EXPLODED/main.list"
fi
python3 "$BASEDIR/build/public_ids.py" "$BASEDIR" "$RES/values/public_ids.xml" "$RES" "${lib_res[@]}"
asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args=(-A "$BASEDIR/src/main/assets")

rm -rf "$TARGET/generated-sources/r"
mkdir -p "$TARGET/generated-sources/r" "$(dirname "$RES_APK")"
aapt_cmd=("$AAPT" package -f -m --auto-add-overlay
  -M "$BASEDIR/src/main/AndroidManifest.xml"
  "${res_args[@]}" "${asset_args[@]}"
  -I "$FRAMEWORK_RES"
  ${packages:+--extra-packages "$packages"}
  -J "$TARGET/generated-sources/r"
  -F "$RES_APK")
printf '%q ' "${aapt_cmd[@]}" > "$TARGET/android/aapt-command.txt"
if ! "${aapt_cmd[@]}" 2> >(grep -v 'iCCP\|libpng warning' >&2); then
  echo "aapt failed; command: $(cat "$TARGET/android/aapt-command.txt")" >&2
  exit 1
fi

# native stand-ins
mkdir -p "$TARGET/native"
if [ -d "$BASEDIR/stubs/native" ]; then
  for c in "$BASEDIR"/stubs/native/*.c; do
    [ -e "$c" ] || continue
    gcc -shared -fPIC -O2 -I"$JAVA_INC" -I"$JAVA_INC/linux" -o "$TARGET/native/lib$(basename "$c" .c).so" "$c"
  done
fi
