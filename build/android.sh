#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts (run by maven-antrun-plugin):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
# rewrites the few resource forms that Debian's aapt v1 cannot read, then compiles the app's
# and the libraries' resources into R classes and the resources APK that Robolectric reads.
set -euo pipefail
base=$1; out=$2
aars=$out/aars; unpacked=$out/aar; classes=$out/classes
mkdir -p "$unpacked" "$classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"

for aar in "$aars"/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  # The library's classes (and its bundled jars) join the compile and test class path.
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
  rm -rf "$classes/META-INF/MANIFEST.MF"
  if [ -d "$dir/res" ]; then
    # aapt v1 forms of the same meaning: <id> tags, android: attrs with a format inside a
    # styleable, fraction dimens, and @id references that come before their @+id.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e '
      s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
      s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;
      s#<dimen name="([^"]+)">([-0-9.]+%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
    ' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
  fi
  touch "$dir/.done"
done

# Each library with resources gets its own R (aapt -m writes one per package).
sargs=(); pkgs=()
for dir in "$unpacked"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    sargs+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f --auto-add-overlay --max-res-version 30 \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${sargs[@]}" -A "$base/src/main/assets" \
  --extra-packages "$extra" -m -J "$out/generated-sources/r" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.drarolia.player
PROPS
