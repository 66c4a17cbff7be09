#!/usr/bin/env bash
# android-res.sh <buildDir> <appName> <manifest> <resDir> <package> <extraPackages> <aarRegex> [assetsDir]
# (needs <buildDir>/aar-order.txt). extraPackages: colon-separated packages that get a copy of the app's R
# (the code's former modules); aarRegex: the AARs of this app by path (a leading ! takes all the others).
set -euo pipefail
BUILD=$1; APP=$2; MANIFEST=$(realpath "$3"); RES=$(realpath "$4"); PKG=$5; EXTRA=$6; AARRE=$7; ASSETS=${8:-}
AAPT=${AAPT:-aapt}; FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAVAC=${JAVA_HOME:+$JAVA_HOME/bin/}javac
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK" ] || { echo "apt-get install aapt android-framework-res" >&2; exit 1; }
BUILD=$(realpath "$BUILD"); AARS=$BUILD/aars; CLASSES=$BUILD/classes; OUT=$BUILD/android/$APP; GEN=$BUILD/generated-sources/r-$APP
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
mkdir -p "$AARS" "$CLASSES"; RES_ARGS=(-S "$RES"); LIBS=()
# 1. unpack AARs (Maven resolution order = overlay priority), classes -> target/classes, aapt1 fix-ups
GREP=(grep -E); if [ "${AARRE:0:1}" = '!' ]; then GREP=(grep -vE); AARRE=${AARRE:1}; fi
for aar in $(tr ':' '\n' < "$BUILD/aar-order.txt" | grep '\.aar$' | "${GREP[@]}" "$AARRE" || true); do
  d=$AARS/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unz "$aar" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then unz "$j" "$CLASSES"; fi; done
    if [ -d "$d/res" ]; then
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"#<item type="id" name="\1"#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    fi
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then LIBS+=("$d"); fi
done
# 2. aapt; forward refs "@id/x" (aapt2-only) are made legal by pre-declaring every referenced id
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/com/android/tools" "$OUT/ids-res/values" "$OUT/lib-r-src" "$GEN"
{ echo '<resources>'
  for ((i = 1; i < ${#RES_ARGS[@]}; i += 2)); do grep -rhoE '"@\+?id/[A-Za-z0-9_.]+"' "${RES_ARGS[$i]}" || true; done \
    | sed -E 's#"@\+?id/([^"]*)"#\1#' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$OUT/ids-res/values/ids.xml"
RES_ARGS+=(-S "$OUT/ids-res"); ASSET_ARGS=(); [ -n "$ASSETS" ] && [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$(realpath "$ASSETS")")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" -J "$GEN" --custom-package "$PKG" ${EXTRA:+--extra-packages "$EXTRA"} --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
# 3. per-app R class of every AAR package: the symbols of its own R.txt, ids from this app's R.txt
for d in "${LIBS[@]}"; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -z "$p" ] || [ "$p" = "$PKG" ]; then continue; fi
  f=$OUT/lib-r-src/${p//.//}/R.java; [ -f "$f" ] && continue; mkdir -p "$(dirname "$f")"
  awk -v pkg="$p" 'FNR == NR { if ($1 == "int" || $1 == "int[]") { k = $1 " " $2 " " $3; want[k] = 1; ord[++n] = k }; next }
    { k = $1 " " $2 " " $3; if (k in want) { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v } }
    END { print "package " pkg ";\npublic final class R {"
      for (i = 1; i <= n; i++) { split(ord[i], a, " "); if (!(a[2] in seen)) { seen[a[2]] = 1; ty[++nt] = a[2] } }
      for (t = 1; t <= nt; t++) { print "  public static final class " ty[t] " {"
        for (i = 1; i <= n; i++) { split(ord[i], a, " "); if (a[2] != ty[t]) continue
          v = val[ord[i]]; if (v == "") v = (a[1] == "int[]") ? "{ }" : "0"     # symbol absent in this app
          print "    public static final " a[1] " " a[3] " = " v ";" }
        print "  }" }
      print "}" }' "$d/R.txt" "$OUT/R.txt" > "$f"
done
mapfile -t RSRC < <(find "$OUT/lib-r-src" -name R.java)
if [ ${#RSRC[@]} -gt 0 ]; then "$JAVAC" -nowarn --release 17 -d "$OUT" "${RSRC[@]}"; fi
# 4. Robolectric's build-system config (dir $OUT goes on this app's surefire classpath)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$OUT/resources.ap_" "$PKG" > "$OUT/com/android/tools/test_config.properties"
echo "android-res[$APP]: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $PKG + ${#RSRC[@]} library packages"
