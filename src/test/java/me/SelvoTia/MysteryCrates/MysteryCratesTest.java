/*
 * Loads the compiled plug-in into a StandInServer in a fresh temporary folder, with alice online
 * as an operator and bob online without, then drives every command through StandInServer.run,
 * which splits the line and calls the plug-in's onCommand. Results are checked in three places:
 * the messages each sender collected, config.yml read back from disk, and the economy and
 * dispatched lists kept by the server.
 */
package me.SelvoTia.MysteryCrates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInSender;
import standin.StandInServer;

//the plug-in loaded by the stand-in server as its start loads it, each command sent through onCommand
class MysteryCratesTest {

	@TempDir
	File folder;
	StandInServer server;
	MysteryCrates plugin;
	StandInPlayer alice;
	StandInPlayer bob;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(folder);
		// load reads plugin.yml from the built classes, calls init and then onEnable, so
		// config.yml is copied into the temporary folder's plugins/<name>/ before any test runs.
		plugin = (MysteryCrates) server.load(new File("target/classes"));
		alice = server.join("alice", true);
		bob = server.join("bob", false);
	}

	//the balance as read back from config.yml
	int balance(String name) {
		// Rereading replaces the plugin's cached config with what is on disk, so only saved
		// balances count, and later commands also see the disk copy.
		plugin.reloadConfig();
		// getInt gives 0 for a name never credited, which is how carol and bob read 0 below.
		return plugin.getConfig().getInt("MysteryCrates.Users." + name);
	}

	//the last message the sender got, without colour codes
	static String last(StandInSender sender) {
		// Needs at least one message; each section sign is removed with the code character after
		// it.
		return sender.messages.get(sender.messages.size() - 1).replaceAll("\u00A7.", "");
	}

	@Test
	void helpShowsVersionAndGroupedPrice() {
		// "/myst send 2" has only two words, one short of what send needs, so like "what" it falls
		// through to help.
		for (String line : new String[] { "/myst", "/myst help", "/myst what", "/myst send 2" }) {
			bob.messages.clear();
			server.run("bob", line);
			assertTrue(bob.messages.get(0).contains("Ver: 1.0"), line);
			assertTrue(String.join("\n", bob.messages).contains("$2,500,000 Each"), line);
		}
	}

	@Test
	void balanceShowsCratesAndIsRefusedToTheConsole() {
		// The console sender is built as an operator, so it may add.
		server.run("console", "/myst add 5 alice");
		server.run("alice", "/myst bal");
		assertEquals("You have 5 Mystery Crates!", last(alice));
		server.run("bob", "/myst bal");
		assertEquals("Mystery Crates can be bought with /myst buy <amount>", last(bob));
		server.run("console", "/myst bal");
		assertEquals("You are unable to run this command from console!", last(server.getConsoleSender()));
	}

	@Test
	void addCreditsTheNamedPlayer() {
		server.run("console", "/myst add 3 bob");
		server.run("alice", "/myst add 2 bob");
		assertEquals(5, balance("bob"));
		assertEquals("[MysteryCrates] You have been given 2 Mystery Crates!", last(bob));
		assertEquals("[MysteryCrates] 2, MysteryCrates have been sent to bob", last(alice));
	}

	@Test
	void addIsRefusedToPlayersNotOpAndToOpsForNamesNotOnline() {
		// A player who is not an operator gets no reply at all, not even help.
		server.run("bob", "/myst add 5 bob");
		assertEquals(0, balance("bob"));
		assertTrue(bob.messages.isEmpty());
		server.run("alice", "/myst add 5 carol");
		assertEquals("Error - can not find carol they must be offline or Check the spelling and try again!", last(alice));
		assertEquals(0, balance("carol"));
		// The console may credit an offline name: the crates are saved, and only the message to
		// the player is skipped.
		server.run("console", "/myst add 5 carol");
		assertEquals("Unable to send player message due to them not being online!", last(server.getConsoleSender()));
		assertEquals(5, balance("carol"));
	}

	@Test
	void sendMovesCratesToAnotherPlayer() {
		server.run("console", "/myst add 5 alice");
		// 5 - 2 leaves alice 3 and gives bob 2.
		server.run("alice", "/myst send 2 bob");
		assertEquals(3, balance("alice"));
		assertEquals(2, balance("bob"));
		assertEquals("[MysteryCrates] alice has sent you 2 Mystery Crates!", last(bob));
	}

	@Test
	void sendIsRefusedToSelfBeyondTheBalanceFromNothingAndToNamesNotOnline() {
		server.run("console", "/myst add 5 alice");
		server.run("alice", "/myst send 1 alice");
		assertEquals("Error - you can not gift you're self Mystery Crate's", last(alice));
		// Asking for 6 of 5 answers with the balance instead of moving anything.
		server.run("alice", "/myst send 6 bob");
		assertEquals("You have 5 Mystery Crates!", last(alice));
		server.run("alice", "/myst send 1 carol");
		assertEquals("Error - Can not find carol are they online?", last(alice));
		// bob holds nothing, so he gets the buy hint rather than a refusal naming alice.
		server.run("bob", "/myst send 1 alice");
		assertEquals("Mystery Crates can be bought with /myst buy <amount>", last(bob));
		assertEquals(5, balance("alice"));
		assertEquals(0, balance("bob"));
	}

	@Test
	void openTakesOneCrateAndGivesOneReward() {
		server.run("console", "/myst add 2 bob");
		server.run("bob", "/myst open");
		assertEquals(1, balance("bob"));
		// the enchanted apples come through the console's give command, every other reward in slot 0
		assertTrue(bob.getInventory().firstEmpty() > 0 ^ server.dispatched.size() == 1);
	}

	@Test
	void openIsRefusedWithNoCratesOrAFullInventory() {
		server.run("bob", "/myst open");
		assertEquals("Mystery Crates can be bought with /myst buy <amount>", last(bob));
		server.run("console", "/myst add 1 bob");
		// 36 stacks fill every slot, so firstEmpty is -1.
		for (int i = 0; i < 36; i++) {
			bob.getInventory().addItem(new ItemStack(Material.OBSIDIAN, 1));
		}
		server.run("bob", "/myst open");
		assertEquals("Error - You're Inventory is full or its all most full!", last(bob));
		assertEquals(1, balance("bob"));
		// with slot 0 the only free one, opens go on until roll 0 or 1 is refused: its armour doesn't fit
		String answer = "";
		// Each pass frees slot 0 and then adds one crate back, so bob never runs dry; if 300 opens
		// never hit the refusal, the assert below fails.
		for (int i = 0; i < 300 && !answer.startsWith("Error"); i++) {
			bob.getInventory().setItem(0, null);
			server.run("bob", "/myst open");
			answer = last(bob);
			assertFalse(answer.contains("God Armor"), answer);
			server.run("console", "/myst add 1 bob");
		}
		assertEquals("Error - You're Inventory is full or its all most full!", answer);
	}

	@Test
	void buyPaysForCratesWithAndWithoutAnEarlierBalance() {
		// 8,000,000 - 2 x 2,500,000 = 3,000,000; the second buy takes 2,500,000 more, leaving
		// 500,000 and 3 crates.
		server.economy.setBalance(bob, 8000000);
		server.run("bob", "/myst buy 2");
		assertEquals(2, balance("bob"));
		assertEquals(3000000, server.economy.getBalance(bob));
		assertEquals("[MysteryCrates] You have bought 2 Mystery Crates for $5,000,000!", last(bob));
		server.run("bob", "/myst buy 1");
		assertEquals(3, balance("bob"));
		assertEquals(500000, server.economy.getBalance(bob));
	}

	@Test
	void buyIsRefusedWithoutTheMoneyOrANumber() {
		server.economy.setBalance(bob, 2000000);
		server.run("bob", "/myst buy 1");
		assertEquals("[MysteryCrates] You can not pay $2,500,000 for 1 Mystery Crates!", last(bob));
		// a price past the int range must not wrap round to one the player can pay
		server.run("bob", "/myst buy 1000");
		assertEquals("[MysteryCrates] You can not pay $2,500,000,000 for 1000 Mystery Crates!", last(bob));
		server.run("bob", "/myst buy many");
		assertEquals("[MysteryCrates] Error - many is not a whole number above 0!", last(bob));
		assertEquals(0, balance("bob"));
		assertEquals(2000000, server.economy.getBalance(bob));
	}

	@Test
	void reloadShowsTheConfigEditedOnDiskToOpsOnly() throws Exception {
		// This help makes the plugin read and cache config.yml before the file is edited.
		server.run("bob", "/myst help");
		Path config = new File(folder, "plugins/MysteryCrates/config.yml").toPath();
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		Files.write(config, text.replace("2500000", "1000").getBytes(StandardCharsets.UTF_8));
		bob.messages.clear();
		// bob is not an operator, so the cached price of 2,500,000 stays.
		server.run("bob", "/myst reload");
		server.run("bob", "/myst help");
		assertTrue(String.join("\n", bob.messages).contains("$2,500,000 Each"));
		// Only after the console's reload does help read the edited price of 1,000.
		server.run("console", "/myst reload");
		assertEquals("[MysteryCrates] Mystery Crates and the config have been reloaded!", last(server.getConsoleSender()));
		server.run("bob", "/myst help");
		assertTrue(String.join("\n", bob.messages).contains("$1,000 Each"));
	}

	@Test
	void dropPartyCreditsEveryOnlinePlayerFromOpsOnly() {
		server.run("bob", "/myst dropparty");
		assertEquals(0, balance("alice"));
		server.run("console", "/myst add 2 bob");
		// Every online player gets one crate: alice 0 to 1, bob 2 to 3.
		server.run("alice", "/myst dropparty");
		assertEquals(1, balance("alice"));
		assertEquals(3, balance("bob"));
		assertEquals("[MysteryCrates] You have been given 1 Mystery Crates!", last(bob));
	}
}
