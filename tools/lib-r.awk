# R.java for a library package: the symbols of its R.txt (later files), valued from the app's merged R.txt (first).
FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; kind[k] = $1; next }
{ k = $2 " " $3; if (k in done) next; done[k] = 1; if (!(k in val)) next
  if (!($2 in seen)) { seen[$2] = 1; types[++nt] = $2 }
  body[$2] = body[$2] sprintf("        public static final %s %s = %s;\n", kind[k], $3, val[k]) }
END { printf "package %s;\npublic final class R {\n", pkg
  for (i = 1; i <= nt; i++) printf "    public static final class %s {\n%s    }\n", types[i], body[types[i]]
  print "}" }
