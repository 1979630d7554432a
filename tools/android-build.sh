#!/usr/bin/env bash
# Run by Maven (generate-sources): AARs into the class path, one aapt2 link of all resources,
# R classes, and the source tree for the compilers (less the files in build/kept-out.txt).
# Usage: android-build.sh BASEDIR TARGET EXTRA_PACKAGES
set -euo pipefail
base=$1; target=$2; extra=${3:-}
fw=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars; aapt=$target/aapt; gen=$target/generated-sources
mkdir -p "$aapt" "$gen"

# 1. SmartRefreshLayout AARs are jetified once.
jet_args=()
for f in "$aars"/compile/io.github.scwang90.*.aar; do
  [ -e "$f" ] || continue
  out=$aars/jetified/$(basename "$f")
  [ -e "$out" ] || jet_args+=("$f" "$out")
done
if [ ${#jet_args[@]} -gt 0 ]; then
  mkdir -p "$aars/jetified"
  java -cp "$target/jetifier/*" "$base/tools/Jetify.java" "${jet_args[@]}"
fi

# 2. Each AAR is unzipped once; its classes go into the output folder of its scope.
packages=()
res_zips=()
for scope in compile test; do
  [ "$scope" = compile ] && classes=$target/classes || classes=$target/test-classes
  mkdir -p "$classes"
  for f in "$aars/$scope"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    [ -e "$aars/jetified/$name.aar" ] && f=$aars/jetified/$name.aar
    dir=$aars/$scope/$name
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$f" -d "$dir"; touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ "$scope" = compile ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      [ -e "$aapt/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$aapt/$name.zip"
      res_zips+=(-R "$aapt/$name.zip")
    fi
  done
done

# 3. The app's resources, linked last so they win; one id space for all.
app_zip=$aapt/app.zip; rm -f "$app_zip"
link_args=()
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$app_zip"
  link_args+=(-R "$app_zip")
fi
[ -d "$base/src/main/assets" ] && link_args+=(-A "$base/src/main/assets")
rm -rf "$gen/r"; mkdir -p "$gen/r"
aapt2 link -o "$target/resources.ap_" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
  --auto-add-overlay --no-version-vectors "${res_zips[@]}" "${link_args[@]}" --java "$gen/r"

# 4. Only the app's R is whole; every other package's R extends its classes (same ids).
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
app_r=$gen/r/${app_pkg//.//}/R.java
sed -i 's/public static final class/public static class/' "$app_r"
inner=$(sed -n 's/^  public static class \([a-z_]*\) {/\1/p' "$app_r")
IFS=: read -r -a extras <<< "$extra"
for pkg in $(printf '%s\n' "${packages[@]}" "${extras[@]}" | sort -u); do
  [ "$pkg" = "$app_pkg" ] && continue
  out=$gen/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo "public final class R {"
    for c in $inner; do echo "  public static final class $c extends $app_pkg.R.$c {}"; done
    echo "}"; } > "$out"
done

# 5. The sources the compilers see: src/main/java and stubs/ (but stubs/server), less the files
#    and folders (a line ending in /) of build/kept-out.txt, which are relative to src/main/java.
src=$gen/app; rm -rf "$src"; mkdir -p "$src"
kept=$base/build/kept-out.txt; [ -f "$kept" ] || kept=/dev/null
roots=("$base/src/main/java")
for d in "$base"/stubs/*/; do [ -d "$d" ] && [ "$(basename "$d")" != server ] && roots+=("$d"); done
for root in "${roots[@]}"; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' |
    awk 'NR == FNR { sub(/[ \t]*#.*/, ""); if ($0 != "") keep[n++] = $0; next }
         { for (i = 0; i < n; i++) { k = keep[i]
             if ($0 == k || (substr(k, length(k)) == "/" && index($0, k) == 1)) next }
           print }' "$kept" - |
    tar -cf - -T - | tar -xf - -C "$src")
done
