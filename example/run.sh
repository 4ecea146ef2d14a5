#!/bin/sh
# Runs ASMExample against the stand-ins of stubs/: builds the library, then
# lays out under target/example a fresh CRS home (the crs_* tools, the node
# VIP registered), a fresh cluster registry file and an oracle home.
set -e
cd "$(dirname "$0")/.."
mvn -q compile
dir=$PWD/target/example
rm -rf "$dir"
mkdir -p "$dir/crs/bin" "$dir/oracle"
cp -P stubs/crs_* "$dir/crs/bin/"
export ORA_CRS_HOME="$dir/crs"
vip=ora.$(hostname | cut -d . -f 1 | tr 'A-Z' 'a-z').vip
"$ORA_CRS_HOME/bin/crs_profile" -create "$vip" -t application -h "$(hostname | cut -d . -f 1)"
"$ORA_CRS_HOME/bin/crs_register" "$vip"
javac -cp target/classes -d "$dir" example/ASMExample.java
java -cp "target/classes:$dir" -Djava.library.path=target/native \
     -Dsrvm.ocr.loc="$dir/ocr" ASMExample "$dir/oracle"
