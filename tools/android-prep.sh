#!/usr/bin/env bash
# Runs in generate-sources (see pom.xml):
#   bash tools/android-prep.sh <basedir> <app package> <android-all jar> <aapt> [include]
# include (mvn -Dshopmore.include=...): "all", or paths relative to src/main/java separated by spaces or commas:
# those files of the exclusion list are compiled anyway (to see their errors).
# 1. source trees: target/src/main = src/main/java less the pom's exclusion list (symbolic links, so a compiler
#    message's path target/src/main/X is the file src/main/java/X); target/src/stubs = stubs/sdk;
#    target/src/server = stubs/server/java (each empty when the folder is missing);
# 2. unzips the AARs that maven-dependency-plugin copied to target/aars/{main,test}, and their classes.jar and
#    libs/*.jar into target/lib-classes/{main,test}, and starts target/classes and target/test-classes from them;
# 3. links src/main/res with the libraries' res (tools/ResFilter.java) and framework supplement
#    (tools/FrameworkSupplement.java) by aapt into target/resources.ap_, with R.java for the app and
#    tools/LibraryR.java's R classes for com.rennera.third_party_login and every library package;
# 4. writes test_config.properties for Robolectric.
# Steps 2 and 3 are skipped when their inputs did not change (stamp files under target/).
set -euo pipefail
base=$1 pkg=$2 android_all=$3 aapt=$4 include=${5:-}
include=${include//,/ }
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
t=$base/target
cd "$base"

# ---- 1. source trees
mirror() { # mirror <src dir> <dst dir> [exclusion file]
  rm -rf "$2"; mkdir -p "$2"
  if [ -d "$1" ]; then
    cp -rs "$base/$1/." "$2/"
    if [ -n "${3:-}" ]; then
      while IFS= read -r f; do [ -z "$f" ] || rm -f "$2/$f"; done < "$3"
    fi
  fi
}
sed -n '/<!-- BEGIN excluded -->/,/<!-- END excluded -->/s:.*<exclude>\(.*\)</exclude>.*:\1:p' pom.xml > "$t/excluded.txt"
if [ -n "$include" ]; then
  if [ "$include" = all ]; then grep -x 'com/rennera/shopmore/R\$styleable.java' "$t/excluded.txt" > "$t/excluded.tmp" || true; mv "$t/excluded.tmp" "$t/excluded.txt"
  else for f in $include; do grep -vxF "$f" "$t/excluded.txt" > "$t/excluded.tmp" || true; mv "$t/excluded.tmp" "$t/excluded.txt"; done
  fi
fi
mirror src/main/java "$t/src/main" "$t/excluded.txt"
sed -n '/<!-- BEGIN excluded stubs -->/,/<!-- END excluded stubs -->/s:.*<exclude>\(.*\)</exclude>.*:\1:p' pom.xml > "$t/excluded-stubs.txt"
[ "$include" = all ] && : > "$t/excluded-stubs.txt"
mirror stubs/sdk "$t/src/stubs" "$t/excluded-stubs.txt"
mirror stubs/server/java "$t/src/server"

# ---- 2. AARs
stamp() { # content hash of the files under the given paths (missing ones count as empty)
  { find "$@" -type f 2>/dev/null || true; } | LC_ALL=C sort | { xargs -r -d '\n' md5sum || true; } | md5sum | cut -d' ' -f1
}
aarstamp() { # name, size and time of the copied AARs (copy-dependencies leaves unchanged ones alone)
  { find "$@" -type f -printf '%p %s %T@\n' 2>/dev/null || true; } | LC_ALL=C sort | md5sum | cut -d' ' -f1
}
unpack() { # unpack <scope dir> <classes dir>
  local d=$1 out=$2 a n
  for a in "$d"/*.aar; do
    [ -e "$a" ] || continue
    n=${a%.aar}; rm -rf "$n"; mkdir -p "$n"
    unzip -q -o "$a" -d "$n"
    for j in "$n/classes.jar" "$n"/libs/*.jar; do
      [ -e "$j" ] || continue
      # keep *.kotlin_module; services are concatenated below; signatures dropped
      # (unzip exits 11 and prints a "caution" when an excluded pattern matched nothing)
      { unzip -qq -o "$j" -d "$out" -x 'META-INF/services/*' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; } | { grep -v '^caution: excluded filename not matched' || true; }
      mkdir -p "$n/services"
      unzip -qq -o "$j" 'META-INF/services/*' -d "$n/services" >/dev/null 2>&1 || [ $? -eq 11 ]
    done
  done
  if ls "$d"/*/services/META-INF/services/* >/dev/null 2>&1; then
    mkdir -p "$out/META-INF/services"
    for s in $(ls "$d"/*/services/META-INF/services/ | grep -v : | sort -u); do
      cat "$d"/*/services/META-INF/services/"$s" > "$out/META-INF/services/$s"
    done
  fi
}
# The library classes are unpacked once into target/lib-classes/{main,test}; every build starts target/classes
# and target/test-classes afresh as hard-linked copies of them, so no class of a file that is now excluded
# (or deleted) stays behind to hide an error.
for scope in main test; do
  lib=$t/lib-classes/$scope
  mkdir -p "$t/aars/$scope" "$lib"
  s=$(aarstamp "$t/aars/$scope"/*.aar)
  if [ ! -f "$t/lib-classes/$scope.stamp" ] || [ "$(cat "$t/lib-classes/$scope.stamp")" != "$s" ]; then
    rm -rf "$lib"; mkdir -p "$lib"
    unpack "$t/aars/$scope" "$lib"
    echo "$s" > "$t/lib-classes/$scope.stamp"
  fi
  out=$t/classes; [ $scope = test ] && out=$t/test-classes
  rm -rf "$out"
  cp -al "$lib" "$out"
done

# ---- 3. resources and R classes
mkdir -p src/main/res
libs=()   # name=res dir of each main AAR with resources, alphabetically
rtxts=()  # package=R.txt of each main AAR
for n in $(ls -d "$t"/aars/main/*/ 2>/dev/null | sort); do
  n=${n%/}; name=$(basename "$n")
  if [ -d "$n/res" ] && [ -n "$(ls -A "$n/res")" ]; then libs+=("$name=$n/res"); fi
  if [ -s "$n/R.txt" ] && [ -f "$n/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && rtxts+=("$p=$n/R.txt")
  fi
done
s=$(echo "$pkg $android_all $framework"; cat tools/ResFilter.java tools/FrameworkSupplement.java tools/LibraryR.java | md5sum; stamp src/main/res src/main/AndroidManifest.xml src/main/assets; aarstamp "$t/aars/main"/*.aar)
s=$(echo "$s" | md5sum | cut -d' ' -f1)
if [ ! -f "$t/resources.stamp" ] || [ "$(cat "$t/resources.stamp")" != "$s" ] || [ ! -f "$t/resources.ap_" ]; then
  rm -f "$t/resources.stamp"
  rm -rf "$t/aars/res-filtered" "$t/framework-supplement" "$t/framework-supplement.apk" "$t/resources.ap_" "$t/generated-sources/r" "$t/r-txt"
  mkdir -p "$t/generated-sources/r" "$t/r-txt"
  java tools/ResFilter.java "$t/aars/res-filtered" "${libs[@]}"
  sargs=(-S src/main/res)
  for l in "${libs[@]}"; do sargs+=(-S "$t/aars/res-filtered/${l%%=*}"); done
  java tools/FrameworkSupplement.java "$android_all" "$framework" "$aapt" "$t/framework-supplement" \
    src/main/res "$t"/aars/res-filtered/*
  "$aapt" package -f -x -M "$t/framework-supplement/AndroidManifest.xml" -S "$t/framework-supplement/res" \
    -I "$framework" -F "$t/framework-supplement.apk" 2>&1 | { grep -v "^ResourceType W" || true; }
  [ -f "$t/framework-supplement.apk" ] || { echo "aapt failed on the framework supplement" >&2; exit 1; }
  assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  "$aapt" package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I "$framework" -I "$t/framework-supplement.apk" "${sargs[@]}" "${assets[@]}" \
    -J "$t/generated-sources/r" --output-text-symbols "$t/r-txt" -F "$t/resources.ap_" 2>&1 \
    | grep -v -e "^ResourceType W" -e "warning: Package not found for resource #0101" -e "nothing matches overlay file" || true
  [ -f "$t/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
  java tools/LibraryR.java "$t/r-txt/R.txt" "$t/generated-sources/r" "com.rennera.third_party_login=$t/r-txt/R.txt" "${rtxts[@]}"
  echo "$s" > "$t/resources.stamp"
fi

# ---- 4. Robolectric
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
EOF
