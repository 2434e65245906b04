#!/bin/sh
set -e
mvn -q test-compile
m=~/.m2/repository
awk '/class/{t=$(NF-1)}/ int /{printf "com.lorbelix.geography103161:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/lorbelix/geography103161/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip --manifest src/main/AndroidManifest.xml -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar --stable-ids target/ids.txt -o target/app.apk
unzip -p $m/androidx/test/monitor/1.8.0/*.aar classes.jar >target/monitor.jar
unzip -qod target/test-classes target/monitor.jar
mvn test
