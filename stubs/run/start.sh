#!/usr/bin/env bash
# Starts the app under Robolectric with both stand-in servers; steps come from standard input.
# Usage: bash stubs/run/start.sh            (type steps, Ctrl-D ends)
#        bash stubs/run/start.sh < steps.txt
set -e
cd "$(dirname "$0")/../.."
mvn -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="${MAVEN_REPO:-$HOME/.m2/repository}" \
  $JAVA_PROPS -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" org.junit.runner.JUnitCore run.AppRunner
