#!/usr/bin/env bash
# Called by the pom in generate-sources. Unpacks each AAR and puts its classes into target/classes,
# compiles src/main/res with the AARs' res/ through Debian's aapt into target/resources.ap_, writes
# the libraries' R classes, checks that every id the committed R.java names is the id aapt gave,
# and points Robolectric at the apk through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
main=$base/src/main
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools"

res_args=(-S "$main/res")
packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}/
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$dir"res ]; then
    # aapt1 reads neither aapt2's <id> tag nor a format on a framework attribute in a styleable.
    find "$dir"res -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res_args+=(-S "$dir"res)
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir"AndroidManifest.xml | cut -d'"' -f2)
  # The committed androidx/recyclerview/R.java stands for that library's R.
  if [ -s "$dir"R.txt ] && [ "$pkg" != androidx.recyclerview ]; then packages+=("$pkg"); fi
done

# aapt1 wants an id defined before a layout refers to it with @id/ (aapt2 does not).
ids=$target/aar/ids/res/values
mkdir -p "$ids"
{ echo '<resources>'
  grep -rhoE '@id/[A-Za-z0-9_]+' "$target"/aar/*/res | sort -u | sed -E 's|@id/(.*)|<item type="id" name="\1"/>|'
  echo '</resources>'; } > "$ids/ids.xml"
res_args+=(-S "${ids%/values}")

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f --auto-add-overlay -M "$main/AndroidManifest.xml" "${res_args[@]}" -A "$main/assets" \
  -I "$framework" -F "$target/resources.ap_" -m -J "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

# The app compiles against its committed R.java: each id it names must be the one aapt assigned.
built=$gen/com/mirotro/sporthelper/R.java
[ -s "$built" ] || { echo "aapt wrote no $built" >&2; exit 1; }
ids() {
  awk 'function num(s,  v, i) { if (s !~ /^0x/) return s + 0
         for (i = 3; i <= length(s); i++) v = v * 16 + index("0123456789abcdef", substr(tolower(s), i, 1)) - 1
         return v }
       match($0, /class [a-z]+ {/) { t = substr($0, RSTART + 6, RLENGTH - 8) }
       match($0, /int [A-Za-z0-9_]+ *= *-?[0-9a-fx]+/) { split(substr($0, RSTART + 4, RLENGTH - 4), f, / *= */); print t "." f[1], num(f[2]) }' "$1"
}
for committed in "$main/java/com/mirotro/sporthelper/R.java" "$main/java/androidx/recyclerview/R.java"; do
  join <(ids "$built" | sort) <(ids "$committed" | sort) |
    awk '$2 != $3 { print "id mismatch (built, committed): " $0; bad = 1 } END { exit bad }'
done
rm -f "$built"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_merged_resources=$main/res
android_merged_assets=$main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.mirotro.sporthelper
PROPS
