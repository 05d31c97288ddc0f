#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin has
# copied every AAR to target/aar/{compile,test}/<groupId>.<artifactId>.aar. Does the Android Gradle
# plugin's part of the build:
#   - the classes of each AAR (classes.jar, libs/*.jar) go into target/classes (test-only AARs:
#     target/test-classes), the class path of javac and of Surefire;
#   - aapt merges app res with every AAR's res into target/android/resources.ap_ (read by Robolectric
#     through test_config.properties) and writes R.java for the app and every library package.
# Needs: aapt, android-framework-res (Debian), unzip.
set -euo pipefail
BASE=$1
OUT=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR=$OUT/aar
GEN=$OUT/generated-sources/r
APK=$OUT/android/resources.ap_

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "android-prep: '$tool' not found (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

rm -rf "$AAR/x" "$GEN"
mkdir -p "$AAR/x" "$GEN" "$OUT/classes" "$OUT/test-classes" "$(dirname "$APK")"

res_args=()
packages=()
for scope in compile runtime test; do
  dest=$OUT/classes
  if [ "$scope" = test ]; then dest=$OUT/test-classes; fi
  for aar in "$AAR/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$AAR/x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    if [ "$scope" = test ]; then continue; fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
    fi
    # library code reads its resources through <library package>.R, which an AAR does not ship;
    # aapt writes one R.java per package given in --extra-packages (first -S wins: app res, then libraries)
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
    fi
  done
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" -S "$BASE/stubs/res" "${res_args[@]}" \
  "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$APK"
