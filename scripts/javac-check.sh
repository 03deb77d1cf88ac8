#!/bin/bash
# Developer aid: compiles the main version (stubs and generated R included) with javac into a
# private folder and prints every error, so several people can check their files without
# running Maven at the same time. Usage: scripts/javac-check.sh NAME  (output: /tmp/javac-NAME.log)
cd "$(dirname "$0")/.."
name=${1:-check}
out=/tmp/javac-$name
rm -rf "$out"; mkdir -p "$out"
find src/main/java stubs target/generated-sources/r -name '*.java' \
  | grep -vE 'com/zalrevan/(ui|data/api|data/entity|data/cache|data/event)/' > "$out.files"
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 5000 -d "$out" \
  -cp "target/classes:$(cat target/cp.txt)" @"$out.files" > /tmp/javac-$name.log 2>&1
grep -c 'error:' /tmp/javac-$name.log
