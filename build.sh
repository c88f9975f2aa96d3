# Builds the app with npm, Maven and aapt2, then starts MainActivity under Robolectric.
set -e
npm i
mvn -q dependency:copy-dependencies
t=target; d=$t/dependency; c=node_modules/@capacitor/android/capacitor/src/main
mkdir -p $t/aar $t/res $t/gen $t/classes/com/android/tools
p=com.getcapacitor.android
for a in $d/*.aar; do
  n=$(basename $a .aar); unzip -qo $a -d $t/aar/$n; cp $t/aar/$n/classes.jar $d/$n.jar
  p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$n/AndroidManifest.xml)
  [ ! -d $t/aar/$n/res ] || aapt2 compile --dir $t/aar/$n/res -o $t/res/$n.zip
done
aapt2 compile --dir $c/res -o $t/res/capacitor.zip
aapt2 compile --dir src/main/res -o $t/app.zip
aapt2 link -I $d/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $c/assets --auto-add-overlay $t/res/*.zip -R $t/app.zip --java $t/gen --extra-packages $p -o $t/app.apk
rm $t/gen/host/workbuddy/modu/reader/R.java
javac -d $t/classes -cp "$d/*" $(find src/*/java $c/java $t/gen -name '*.java')
echo android_resource_apk=$PWD/$t/app.apk > $t/classes/com/android/tools/test_config.properties
java -cp "$t/classes:$d/*" org.junit.runner.JUnitCore host.workbuddy.modu.reader.MainActivityTest
