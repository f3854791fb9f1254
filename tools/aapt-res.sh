#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks the AARs that Maven resolved (their classes onto the
# class path, their res/ for aapt), patches their resources where Debian's aapt v1 can't read aapt2-era files,
# and makes R for the app and for each library package, plus target/resources.ap_ that Robolectric loads.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP=ua.com.wl.dongustavo
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r

patch_res() {  # $1 = res dir: the fixes aapt v1 needs
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  find "$1" -path '*-v3[0-9]*' -name '*.xml' -exec sed -i -E 's#@android:color/system_[a-z0-9_]+#\#ff808080#g' {} +
}

RES=() RTXT=()
unpack() {  # $1 = aar, $2 = where its classes go
  local rel=${1#*/repository/}; local d=$T/aars/${rel%.aar}
  if [ ! -e "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qq -o "$1" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt -d "$d" || [ $? = 11 ]
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d "$2" || [ $? = 11 ]; }
    done
    [ -d "$d/res" ] && patch_res "$d/res"
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  local pkg; pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ] && [ "$pkg" != $APP ]; then
    if [ -f "$d/R.txt" ]; then RTXT+=("$pkg $d/R.txt"); elif [ -d "$d/res" ]; then RTXT+=("$pkg $T/R.txt"); fi
  fi
}

IFS=: read -r -a MAIN < $T/aar-order.txt || true
IFS=: read -r -a ALL < $T/aar-test.txt || true
for a in "${MAIN[@]}"; do unpack "$a" $T/classes; done
for a in "${ALL[@]}"; do
  case ":$(cat $T/aar-order.txt):" in *":$a:"*) ;; *) unpack "$a" $T/test-classes ;; esac
done

# The app's own resources: aapt v1 has no navigation type, so graphs go to xml/ and R.navigation points at them.
rm -rf $T/res-app; mkdir -p $T/res-app
[ -d src/main/res ] && cp -r src/main/res/. $T/res-app/
if [ -d $T/res-app/navigation ]; then
  mkdir -p $T/res-app/xml; mv $T/res-app/navigation/*.xml $T/res-app/xml/; rmdir $T/res-app/navigation
fi
{ grep -rl '@navigation/' $T/res-app || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
patch_res $T/res-app

ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S $T/res-app "${RES[@]}" \
  "${ASSETS[@]}" -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --output-text-symbols $T

R=$T/generated-sources/r/${APP//.//}/R.java
if [ -d src/main/res/navigation ]; then
  { sed -i '$d' $R; echo "    public static final class navigation {"
    for f in src/main/res/navigation/*.xml; do n=$(basename "$f" .xml)
      echo "        public static final int $n = $(awk -v n="$n" '$2 == "xml" && $3 == n { print $4 }' $T/R.txt);"; done
    echo "    }"; echo "}"; } >> $R.tmp
  cat $R.tmp >> $R; rm $R.tmp
fi

# Library R classes: each package gets the symbols of its R.txt, with the values of the merged table.
for pkg in $(printf '%s\n' "${RTXT[@]}" | cut -d' ' -f1 | sort -u); do
  files=$(printf '%s\n' "${RTXT[@]}" | awk -v p="$pkg" '$1 == p { print $2 }')
  mkdir -p $T/generated-sources/r/${pkg//.//}
  awk -v pkg="$pkg" -f tools/lib-r.awk $T/R.txt $files > $T/generated-sources/r/${pkg//.//}/R.java
done
