/*
 * Drives the Lancador plug-in through an org.bukkit.Server built over a temporary folder: each
 * test feeds session lines to handle and checks the text printed to saida. iniciar gives every
 * test a new server, and run clears saida before its lines, so each check sees only that step's
 * output. config edits the plug-in's config.yml in place, and the tests follow each edit with
 * "lancador reload" or a new Server. Bare commands run as the console, while "as" lines run as a
 * player who has joined.
 */
package br.com.mivevik.lancador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts the plug-in in the stand-in server, as a session would
class LancadorTest {
	/**
	 * A new folder per test, so each server starts with no config.yml and the plug-in writes a
	 * fresh one.
	 */
	@TempDir
	File pasta;
	private final ByteArrayOutputStream saida = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void iniciar() throws Exception {
		server = new Server(pasta, new PrintStream(saida, true, "UTF-8"));
	}

	// What the server prints for these lines
	private String run(String... linhas) throws Exception {
		saida.reset();
		for (String linha : linhas) server.handle(linha);
		// trim drops the last line break, so one-line outputs compare with assertEquals and no
		// output gives the empty string.
		return saida.toString("UTF-8").trim();
	}

	private void espera(String trecho, String... linhas) throws Exception {
		String dito = run(linhas);
		assertTrue(dito.contains(trecho), dito);
	}

	private void config(String de, String para) throws Exception {
		Path config = pasta.toPath().resolve("plugins/Lancador/config.yml");
		Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace(de, para).getBytes("UTF-8"));
	}

	@Test
	void iniciaComAConfigPadrao() throws Exception {
		// Read before any run, because run resets saida and this line was printed while iniciar
		// built the server.
		assertTrue(saida.toString("UTF-8").contains("Lancador foi iniciado com sucesso"));
		assertTrue(new File(pasta, "plugins/Lancador/config.yml").exists());
		ItemMeta meta = Main.getPlugin().getFireMeta().getFireItem().getItemMeta();
		assertEquals("§6§lLancador", meta.getDisplayName());
		assertEquals(Arrays.asList("§7Clique direito para voar"), meta.getLore());
		assertEquals("lancador give <jogador> <quantidade>", run("lancador"));
	}

	@Test
	void daOLancador() throws Exception {
		run("join Ana lancador.admin", "join Bia");
		espera("Você deu §a§6§lLancador x2§a para o jogador Bia", "as Ana lancador give Bia 2");
		espera("Voce deu §6§lLancador x3 para o jogador Bia", "lancador give Bia 3");
		// Gives do not merge stacks: each lands in the first empty slot, so 2 then 3 fill slots 0
		// and 1.
		assertEquals("Bia slot 0: 2x §6§lLancador\nBia slot 1: 3x §6§lLancador", run("inv Bia"));
		espera("[Ana] §e/lancador give <jogador> <quantidade>", "as Ana lancador");
		espera("[Ana] §e/lancador give <jogador> <quantidade>", "as Ana lancador give");
		espera("[Ana] §e/lancador give Bia <quantidade>", "as Ana lancador give Bia");
		espera("lancador give <jogador> <quantidade>", "lancador give Bia");
		espera("[Ana] §cJogador inválido", "as Ana lancador give Caio 1");
		espera("Jogador invalido", "lancador give Caio 1");
		espera("[Ana] §cNumero inválido", "as Ana lancador give Bia x");
		espera("Numero invalido", "lancador give Bia x");
		espera("[Bia] §cSem permissão", "as Bia lancador give Ana 1");
		// Slots 2 to 35 take 34 more gives, so all 36 slots are full and the next give is dropped
		// at Bia's feet.
		for (int i = 2; i < 36; i++) run("lancador give Bia 1");
		espera("dropped 1x §6§lLancador at 0.0,64.0,0.0", "lancador give Bia 1");
	}

	@Test
	void recarregaAConfig() throws Exception {
		run("join Ana lancador.admin lancador.usar", "join Bia");
		config("&6&lLancador", "&bNovo");
		espera("§aLancador recarregado", "lancador reload");
		espera("Voce deu §bNovo x1", "lancador give Ana 1");
		espera("[Bia] §cSem permissão", "as Bia lancador reload");
		espera("[Ana] §aLancador recarregado", "as Ana lancador reload");
		// Ana's item was given after the first reload, so it carries the new name and still
		// launches.
		assertEquals("firework (power 1, 1 effects) carries Ana", run("use Ana"));
	}

	@Test
	void lancaPeloCliqueDireito() throws Exception {
		run("join Ana lancador.usar", "join Bia", "lancador give Ana 2", "lancador give Bia 1");
		assertEquals("firework (power 1, 1 effects) carries Ana", run("use Ana"));
		assertEquals("Ana slot 0: 1x §6§lLancador", run("inv Ana"));
		espera("[Ana] §cAguarde", "use Ana");
		// At y 80 the refusal holds even after 60 ticks; at y 64, with grass just below, 5 ticks
		// are enough.
		espera("[Ana] §cAguarde", "tp Ana 80", "tick 60", "use Ana");
		espera("carries Ana", "tp Ana 64", "tick 5", "use Ana");
		assertEquals("", run("inv Ana"));
		espera("[Bia] §cVocê não possui permissão", "use Bia");
		// Quitting in the air ends the flight's timer
		run("tp Ana 80", "quit Ana", "tick 60", "join Ana");
		assertTrue(server.tasks.isEmpty());
		config("UsarPermissao: true", "UsarPermissao: false");
		// With the permission check off, Bia, who joined with no permissions, can launch.
		espera("carries Bia", "lancador reload", "use Bia");
		// Ana's item keeps the old name
		run("lancador give Ana 1");
		config("&6&lLancador", "&bNovo");
		run("lancador reload");
		assertEquals("", run("use Ana"));
	}

	@Test
	void cancelaODanoEmVoo() throws Exception {
		run("join Ana lancador.usar", "lancador give Ana 2");
		assertEquals("Ana: damage taken", run("damage Ana"));
		espera("Ana: damage cancelled", "use Ana", "damage Ana");
		config("Dano: false", "Dano: true");
		espera("Ana: damage taken", "lancador reload", "use Ana", "damage Ana");
	}

	@Test
	void tipoInvalidoImpedeOInicio() throws Exception {
		config("BALL", "BOLA");
		// BOLA is not a FireworkEffect.Type name, so starting a server over the edited folder must
		// fail.
		assertThrows(IllegalArgumentException.class, () -> new Server(pasta, new PrintStream(saida)));
	}
}
