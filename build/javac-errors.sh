#!/usr/bin/env bash
# Developer aid: compiles the given source folders (default: all of src/main/java) with stubs/java and the
# generated R classes against the build's class path, whatever the build scope says, and writes javac's
# errors to $OUT (default $BUILD/javac-errors.txt). Kotlin files are not compiled (Java that uses them errs).
# Run `mvn -q -DskipTests compile` (with the same -DbuildDir) once first. Env: BUILD (default target).
set -uo pipefail
cd "$(dirname "$0")/.."
BUILD=${BUILD:-target}
OUT=${OUT:-$BUILD/javac-errors.txt}
[ -s "$BUILD/classpath.txt" ] || mvn -q -o dependency:build-classpath -Dmdep.outputFile="$BUILD/classpath.txt" >/dev/null
roots=("$@"); [ ${#roots[@]} -gt 0 ] || roots=(src/main/java)
find "${roots[@]}" stubs/java "$BUILD/generated-sources/r" -name '*.java' | grep -v '\.[0-9]\.java$' > "$BUILD/javac-sources.txt"
rm -rf "$BUILD/javac-out"; mkdir -p "$BUILD/javac-out"
javac -J-Xmx3g -nowarn -XDsuppressNotes -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d "$BUILD/javac-out" \
  -cp "$BUILD/classes:$(cat "$BUILD/classpath.txt")" @"$BUILD/javac-sources.txt" > "$OUT" 2>&1
echo "$(grep -c ': error:' "$OUT") errors in $(grep ': error:' "$OUT" | cut -d: -f1 | sort -u | wc -l) files -> $OUT"
