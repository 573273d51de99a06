#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt (API 29) and puts the libraries' classes on the class path.
#   aapt.sh WORK CLASSES TEST_CLASSES GEN
# WORK holds aars.txt / test-aars.txt (written by maven-dependency-plugin). Each AAR is unpacked once into
# WORK/aars/<name>/, the three points aapt1 rejects in library res/ are fixed in that copy, then one aapt run
# over src/main/res and every AAR's res/ writes the R classes (app and library packages, one shared table)
# to GEN and the resource table to WORK/resources.ap_, which Robolectric reads.
set -euo pipefail
WORK=$1 CLASSES=$2 TEST_CLASSES=$3 GEN=$4
BASE=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R packages that the app's own code (and the stand-ins in stubs/) import R from
APP_PACKAGES="com.weltavan.niumowang.app com.weltavan.niumowang.home com.weltavan.niumowang.show
  com.weltavan.niumowang.order com.weltavan.niumowang.transfer com.weltavan.niumowang.user
  com.weltavan.niumowang.other com.weltavan.niumowang.message com.weltavan.niumowang.im
  com.weltavan.niumowang.thirdpart.cockroach com.weltavan.android.trackdata com.weltavan.android.libview com.weltavan.android.update mf.common.res
  com.youth.banner com.zhihu.matisse com.m7.imkfsdk com.tencent.qcloud.tuikit.tuichat"
mkdir -p "$WORK/aars" "$CLASSES" "$TEST_CLASSES" "$GEN"

fix_values() {
  perl -0pi -e 's{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
                 s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
                 s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
                 s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g' "$1"
}
fix_xml() { perl -pi -e 's{"\@id/}{"\@+id/}g' "$1"; }

# unpack AAR $1 into WORK/aars, put its classes into $2
unpack() {
  local aar=$1 into=$2 d
  d="$WORK/aars/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      for f in "$d"/res/values*/*.xml; do [ -f "$f" ] && fix_values "$f"; done
      for f in "$d"/res/*/*.xml; do case "$f" in */res/values*) ;; *) [ -f "$f" ] && fix_xml "$f";; esac; done
    fi
    touch "$d/.done"
  fi
  # META-INF/*.kotlin_module stays: Kotlin finds top-level functions (rxbinding's clicks) through it
  if [ ! -f "$into/.unpacked-$(basename "$aar")" ]; then
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$into" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$into" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'; done
    touch "$into/.unpacked-$(basename "$aar")"
  fi
  echo "$d"
}

list() { [ -f "$1" ] && { tr ':' '\n' < "$1"; echo; } | grep -v '^$' || true; }
mapfile -t AARS < <(list "$WORK/aars.txt")
RES_ARGS=(-S "$BASE/src/main/res")
EXTRA=$(echo $APP_PACKAGES | tr ' ' ':')
for aar in "${AARS[@]}"; do
  d=$(unpack "$aar" "$CLASSES")
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
    pkg=$(perl -ne 'if(/package="([^"]+)"/){print $1; exit}' "$d/AndroidManifest.xml")
    case ":$EXTRA:" in *":$pkg:"*) ;; *) EXTRA="$EXTRA:$pkg";; esac
  fi
done
# test-only AARs (androidx.test pulled by Robolectric) go to the test classes
for aar in $(list "$WORK/test-aars.txt"); do
  case " ${AARS[*]} " in *" $aar "*) ;; *) unpack "$aar" "$TEST_CLASSES" >/dev/null;; esac
done

cp "$BASE/src/main/AndroidManifest.xml" "$WORK/AndroidManifest.xml"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M "$WORK/AndroidManifest.xml" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$WORK/resources.ap_"
echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for com.weltavan.niumowang + $(echo "$EXTRA" | tr ':' '\n' | wc -l) packages"
