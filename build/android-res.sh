#!/usr/bin/env bash
# Android resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
# rewrites the few parts of their res/ that Debian's aapt (v1) cannot read, links all resources
# with aapt into R.java and the resources apk that Robolectric loads, and gives every library
# package an R whose nested classes extend the app's.
# Usage: android-res.sh PROJECT_DIR BUILD_DIR
set -euo pipefail
project=$1
out=$2
app_package=com.dramebex.gifty
framework=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/r
aars=$out/aars

stamp=$out/aars/.done
if [ ! -f "$stamp" ]; then
  rm -rf "$aars"
  mkdir -p "$aars" "$out/classes" "$out/test-classes"
  for kind in main test; do
    dest=$out/classes
    [ "$kind" = test ] && dest=$out/test-classes
    for aar in "$out"/aar-files/$kind/*.aar; do
      [ -e "$aar" ] || continue
      dir=$aars/$kind/$(basename "$aar" .aar)
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
      done
    done
  done
  # aapt v1 cannot read these parts of current library resources.
  find "$aars" -type d -path '*/res/*' \( -name '*-v31*' -o -name '*-v32*' -o -name '*-v33*' -o -name '*-v34*' -o -name '*-v35*' \) -prune -exec rm -rf {} +
  macros=$out/aars/macros.txt
  find "$aars" -path '*/res/values*/*.xml' -print0 |
    xargs -0 perl -0777 -ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' > "$macros"
  find "$aars" -path '*/res/values*/*.xml' -print0 | xargs -0 perl -0777 -i -pe '
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
    s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g;
    s/<macro name="[^"]+">[^<]*<\/macro>\s*//g;
    s/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;'
  find "$aars" -path '*/res/*' -name '*.xml' -not -path '*/res/values*' -print0 |
    xargs -0 perl -0777 -i -pe 's/"\@id\//"\@+id\//g'
  if [ -s "$macros" ]; then
    find "$aars" -path '*/res/*' -name '*.xml' -print0 | xargs -0 perl -0777 -i -pe '
      BEGIN { local $/ = "\n"; open(my $f, "<", "'"$macros"'") or die; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
      1 while s/\@macro\/([A-Za-z0-9_.]+)/$m{$1}/g;'
  fi
  touch "$stamp"
fi

# Link the app's resources over the libraries' (the first -S wins).
res_args=(-S "$project/src/main/res")
for dir in "$aars"/main/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$project/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" -J "$gen" -F "$out/resources.ap_"

# Library code reads its own package's R: give each package an R whose nested classes extend
# the app's, so the fields resolve through the superclass.
app_r=$gen/${app_package//.//}/R.java
sed -i 's/public static final class/public static class/' "$app_r"
kinds=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$app_r")
for manifest in "$aars"/main/*/AndroidManifest.xml; do
  perl -ne 'if (/package="([^"]+)"/) { print "$1\n"; exit }' "$manifest"
done | sort -u | while read -r package; do
  [ "$package" = "$app_package" ] && continue
  file=$gen/${package//.//}/R.java
  mkdir -p "$(dirname "$file")"
  {
    echo "package $package;"
    echo "public final class R {"
    for kind in $kinds; do
      echo "  public static final class $kind extends $app_package.R.$kind {}"
    done
    echo "}"
  } > "$file"
done
