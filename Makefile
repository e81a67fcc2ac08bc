INC = $(dir $(realpath $(shell which javac)))../include
RUN = java -cp build -Djava.library.path=build example/Example.java 127.0.0.1

all:
	javac -d build src/main/java/com/dalsabex/stunclient/StunClient.java
	cc -shared -fPIC -I$(INC) -I$(INC)/linux stubs/stunClient.c -o build/libstunClient.so
	cc -shared -xc /dev/null -o build/libhpr.so
	cp build/libhpr.so build/libgnustl_shared.so

test: all
	stund -h 127.0.0.1 -a 127.0.0.2 -p 50000 -o 50001 & sleep 1; \
	$(RUN) 50000 >build/out; kill $$!; grep -x '5 127.0.0.1' build/out
	$(RUN) 50010 | grep '^7 '
	$(RUN) 80 | grep '^8 '
