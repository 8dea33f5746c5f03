// Runs at generate-sources. Maven has no AAR type: each AAR is unpacked under target/aars and its
// artifact is pointed at its classes (classes.jar with libs/*.jar) as a jar, so that Maven puts it on
// the class path of its own scope. Debian's aapt then links the app's resources with the AARs' ones
// into R.java and target/resources.ap_, which Robolectric reads through test_config.properties.
// Last, every source file under src/main/java and stubs/ that build/excluded-sources.txt does not
// list is copied to target/generated-sources/app, the one source root of the build.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def target = new File(project.build.directory)
def aars = new File(target, 'aars')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { ZipEntry e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> z.getInputStream(e).withCloseable { os << it } }
        }
    }
}

// Resources as API 29's aapt reads them: no -v30 and later folders, ids as items, android:lStar local.
def fixResources = { File res ->
    res.eachDir { d ->
        def m = d.name =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) >= 30) d.deleteDir()
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
            .replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            .replaceAll(/\s+android:lStar="[^"]*"/, '')
        if (fixed != text) f.setText(fixed, 'UTF-8')
    }
}

def resDirs = []
def packages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aars, "${a.groupId}-${a.artifactId}-${a.version}")
    def done = new File(dir, '.done')
    def jar = new File(dir, 'all-classes.jar')
    if (!done.exists()) {
        dir.deleteDir()
        unzip(a.file, dir)
        def res = new File(dir, 'res')
        if (res.isDirectory()) fixResources(res)
        def seen = [] as Set
        new ZipOutputStream(jar.newOutputStream()).withCloseable { out ->
            def parts = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
            parts.findAll { it.exists() }.each { part ->
                new ZipFile(part).withCloseable { z ->
                    z.entries().each { ZipEntry e ->
                        if (e.directory || !seen.add(e.name)) return
                        out.putNextEntry(new ZipEntry(e.name))
                        z.getInputStream(e).withCloseable { out << it }
                        out.closeEntry()
                    }
                }
            }
        }
        done.text = ''
    }
    a.file = jar
    a.artifactHandler = jarHandler
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)
        if (pkg.find()) packages << pkg.group(1)
        if (new File(dir, 'res').isDirectory()) resDirs << new File(dir, 'res')
    }
}

// R.java and the resource APK, written again only when they change.
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def rDir = new File(project.properties['r.sources'])
def rTmp = new File(target, 'r-tmp')
rTmp.deleteDir(); rTmp.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk',
        '--extra-packages', packages.join(':'), '-J', rTmp.path, '-F', new File(target, 'resources.ap_').path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
rTmp.eachFileRecurse { f ->
    if (f.isDirectory()) return
    def dest = new File(rDir, rTmp.toPath().relativize(f.toPath()).toString())
    if (!dest.exists() || dest.text != f.text) { dest.parentFile.mkdirs(); dest.text = f.text }
}

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_merged_resources=${new File(base, 'src/main/res').path}
android_merged_assets=${assets.path}
android_resource_apk=${new File(target, 'resources.ap_').path}
android_custom_package=com.toptaxi.passenger
"""

// The sources of the build: all but the listed ones.
def excluded = new File(base, 'build/excluded-sources.txt').readLines()
    .collect { it.trim() }.findAll { it && !it.startsWith('#') }.collect { it.split(/\s+/)[0] } as Set
def appDir = new File(project.properties['app.sources'])
appDir.deleteDir()
['src/main/java', 'stubs'].each { root ->
    def rootDir = new File(base, root)
    if (!rootDir.isDirectory()) return
    rootDir.eachFileRecurse { f ->
        if (f.isDirectory() || !(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        def rel = base.toPath().relativize(f.toPath()).toString()
        if (rel in excluded) return
        def dest = new File(appDir, rootDir.toPath().relativize(f.toPath()).toString())
        dest.parentFile.mkdirs()
        dest.bytes = f.bytes
    }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(appDir.path)
project.addCompileSourceRoot(rDir.path)
