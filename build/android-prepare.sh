#!/usr/bin/env bash
# Puts the classes of every AAR dependency on the class paths (Maven puts no AAR there), and makes
# R.java for the app and each library package, and the resource package that Robolectric loads,
# with Debian's aapt. Run by exec-maven-plugin in generate-sources; arguments: basedir, framework-res.apk.
set -euo pipefail
base="$1"; framework="$2"
target="$base/target"
cd "$target"
mkdir -p aars classes test-classes generated-sources/r

main_cp=" $(tr ':' ' ' < classpath-main.txt) "
res_args=(); packages=()
for path in $(tr ':' ' ' < classpath-all.txt); do
  [[ "$path" == *.aar ]] || continue
  name=$(basename "$path" .aar)
  dir="aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$path" -d "$dir"
    if [[ "$main_cp" == *" $path "* ]]; then dest=classes; else dest=test-classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class'
    done
    [ -d "$dir/res" ] && python3 "$base/build/aapt-compat.py" "$dir/res"
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf generated-sources/r && mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J generated-sources/r -F resources.ap_ "${assets[@]}"

# Robolectric reads these keys of this file on the test class path.
mkdir -p test-classes/com/android/tools
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jalvevel.manager
PROPS
