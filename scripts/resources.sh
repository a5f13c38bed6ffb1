#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that the pom copied into target/aar, puts their
# classes on the classpath, runs Debian's aapt over the app's and the libraries' res, compiles the
# libraries' R classes and writes the config through which Robolectric finds the app.
# The committed R.java stays the app's R: each resource in src/main/res is pinned to its number.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/unpacked $T/gen $T/lib-r $T/pinned-res
mkdir -p $T/unpacked $T/gen $T/lib-r $T/classes $T/test-classes/com/android/tools $T/pinned-res/values

unpack() { # aar folder, classes folder
  for aar in "$1"/*.aar; do
    local name dir
    name=$(basename "$aar" .aar)
    dir=$T/unpacked/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack $T/aar $T/classes
unpack $T/aar-test $T/test-classes

# aapt1 does not read three aapt2-era habits of library res: rewrite the unpacked copies.
res_args=() packages=()
for dir in $T/unpacked/*; do
  [ -d "$dir/res" ] || continue
  case "$(basename "$dir")" in monitor-*|espresso-idling-resource-*) continue;; esac
  find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g'
  find "$dir/res" -name '*.xml' ! -path '*/values*/*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  packages+=("$pkg")
done

# Pin every resource that src/main/res defines (and every id) to its number in the committed R.java.
python3 - <<'EOF'
import os, re
r = open('src/main/java/com/ha/cloudphotostorage/cloudstorage/backup/R.java').read()
numbers, kind = {}, None
for line in r.splitlines():
    m = re.search(r'class (\w+) \{', line)
    if m:
        kind = m.group(1)
    m = re.search(r'int (\w+) = (\d+);', line)
    if m:
        numbers[(kind, m.group(1))] = int(m.group(2))
defined = {}
for folder in os.listdir('src/main/res'):
    kind = folder.split('-')[0]
    for f in os.listdir(os.path.join('src/main/res', folder)):
        if kind != 'values':
            defined[(kind, f.split('.')[0])] = f.split('.')[0]
            continue
        text = open(os.path.join('src/main/res', folder, f)).read()
        for tag, name in re.findall(r'<(string|color|dimen|style|array|string-array|integer-array|bool|integer)\s+name="([^"]+)"', text):
            defined[({'string-array': 'array', 'integer-array': 'array'}.get(tag, tag), name.replace('.', '_'))] = name
out = ['<resources>']
for (kind, name), number in sorted(numbers.items(), key=lambda x: x[1]):
    if kind == 'id':
        out.append(f'  <item type="id" name="{name}"/>')
    elif (kind, name) not in defined:
        continue
    else:
        name = defined[(kind, name)]
    out.append(f'  <public type="{kind}" name="{name}" id="0x{number:08x}"/>')
open('target/pinned-res/values/public.xml', 'w').write('\n'.join(out + ['</resources>', '']))
EOF

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res -S $T/pinned-res "${res_args[@]}" --extra-packages "$extra" \
  -J $T/gen -F $T/resources.ap_
rm -rf $T/gen/com/ha/cloudphotostorage/cloudstorage/backup
find $T/gen -name R.java > $T/lib-r/sources.txt
javac -nowarn -encoding UTF-8 -d $T/classes @$T/lib-r/sources.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ha.cloudphotostorage.cloudstorage.backup
EOF
