/*
 * Sets up a RenderScript particle simulation on a regular 3D lattice and steps it from Java. The
 * constructor works out a uniform grid from the radius, creates the device allocations, fills
 * positions, colours and zero velocities on the Java side, uploads positions and velocities, and
 * binds everything to the script, so it must run before any other call. rsCompute queues four
 * kernels in a fixed order, five times per call. rsRead pulls positions back into the array that
 * getPos returns, and getInteractions reads back the counter the kernels fill. destroyRS releases
 * the RenderScript context and should be the last call.
 */
package net.pelrolia.welnetro.tests.particles;

import android.content.Context;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;

import java.util.Random;

public class ParticleCalculator
{
	private RenderScript rs;
	private ScriptC_particles sc_particles;
	private Allocation allocGInteractions;
	private Allocation allocHList;
	private Allocation allocPList;
	private Allocation allocParticleVerticesDataPosRand;
	private Allocation allocParticleVerticesDataVelRand0;
	private Allocation allocParticleVerticesDataVelRand1;
	/**
	 * Host-side mirrors: gInteractions holds the single counter, and each float array stores four
	 * floats per particle.
	 */
	private int[] gInteractions;
	private float[] particleVerticesDataPosRand;
	private float[] particleVerticesDataColRand;
	private float particleVerticesDataVelRand[];

	public ParticleCalculator(Context ctx, int numParticles,
			int numParticlesDimX, int numParticlesDimY, int numParticlesDimZ,
			float particleRadius)
	{
		// Cells per side is 0.5 divided by the radius, truncated; with radius 0.0125 that is 40
		// per side, so allocHList gets 64000 ints. A radius above 0.5 gives zero cells.
		int gridCells = (int) (0.5f / particleRadius);
		int numGridCells = gridCells * gridCells * gridCells;

		// Creating RenderScript
		rs = RenderScript.create(ctx);
		// Resolves the script's raw resource id by name in the app package; getIdentifier returns
		// 0 when no such resource exists.
		int particles = ctx.getResources().getIdentifier("particles", "raw",
				ctx.getPackageName());
		sc_particles = new ScriptC_particles(rs, rs.getApplicationContext()
				.getResources(), particles);

		// Creating data objects
		allocGInteractions = Allocation.createSized(rs, Element.I32(rs), 1, 1);
		allocHList = Allocation.createSized(rs, Element.I32(rs), numGridCells, 1);
		allocPList = Allocation.createSized(rs, Element.I32(rs), numParticles,1);
		allocParticleVerticesDataPosRand = Allocation.createSized(rs,Element.F32_4(rs), numParticles, 1);
		allocParticleVerticesDataVelRand0 = Allocation.createSized(rs,Element.F32_4(rs), numParticles, 1);
		allocParticleVerticesDataVelRand1 = Allocation.createSized(rs,Element.F32_4(rs), numParticles, 1);

		/* Fill up the data */
		Random gen = new Random(System.currentTimeMillis());
		gInteractions = new int[1];
		particleVerticesDataPosRand = new float[numParticles * 4];
		particleVerticesDataColRand = new float[numParticles * 4];
		particleVerticesDataVelRand = new float[numParticles * 4];

		// The index (k*X*Y + j*X + i)*4 makes x vary fastest. X*Y*Z must not exceed numParticles
		// or the index runs past the array end and throws; if the product is smaller, the
		// remaining particles keep all-zero positions.
		for (int k = 0; k < numParticlesDimZ; k++)
		{
			for (int j = 0; j < numParticlesDimY; j++)
			{
				for (int i = 0; i < numParticlesDimX; i++)
				{
					// Each axis starts at an offset plus one radius and steps by one diameter. The
					// jitter 0.15r*(0.5-u), with u in [0,1), stays within ±0.075r. With r 0.0125
					// and i 2, x is 0.25+0.0125+0.05 = 0.3125 before jitter.
					particleVerticesDataPosRand[(k * numParticlesDimX
							* numParticlesDimY + j * numParticlesDimX + i)
							* 4 + 0] = 0.25f
							+ particleRadius
							+ i
							* 2.0f
							* particleRadius
							+ 0.15f
							* particleRadius
							* (0.5f - gen.nextFloat());
					particleVerticesDataPosRand[(k * numParticlesDimX
							* numParticlesDimY + j * numParticlesDimX + i)
							* 4 + 1] = 0.05f
							+ particleRadius
							+ j
							* 2.0f
							* particleRadius
							+ 0.15f
							* particleRadius
							* (0.5f - gen.nextFloat());
					particleVerticesDataPosRand[(k * numParticlesDimX
							* numParticlesDimY + j * numParticlesDimX + i)
							* 4 + 2] = 0.25f
							+ particleRadius
							+ k
							* 2.0f
							* particleRadius
							+ 0.15f
							* particleRadius
							* (0.5f - gen.nextFloat());
					particleVerticesDataPosRand[(k * numParticlesDimX
							* numParticlesDimY + j * numParticlesDimX + i)
							* 4 + 3] = 1.0f;
				}
			}
		}

		for (int k = 0; k < numParticlesDimZ; k++)
		{
			for (int j = 0; j < numParticlesDimY; j++)
			{
				for (int i = 0; i < numParticlesDimX; i++)
				{
					// Colour encodes lattice position as fractions in [0,1). This array is never
					// uploaded and only reaches callers through getCol.
					particleVerticesDataColRand[(k * numParticlesDimX
							* numParticlesDimY + j * numParticlesDimX + i)
							* 4 + 0] = (float) i / numParticlesDimX;
					particleVerticesDataColRand[(k * numParticlesDimX
							* numParticlesDimY + j * numParticlesDimX + i)
							* 4 + 1] = (float) j / numParticlesDimY;
					particleVerticesDataColRand[(k * numParticlesDimX
							* numParticlesDimY + j * numParticlesDimX + i)
							* 4 + 2] = (float) k / numParticlesDimZ;
					particleVerticesDataColRand[(k * numParticlesDimX
							* numParticlesDimY + j * numParticlesDimX + i)
							* 4 + 3] = 1.0f;
				}
			}
		}

		for (int i = 0; i < numParticles; i++)
		{
			particleVerticesDataVelRand[i * 4 + 0] = 0.f;
			particleVerticesDataVelRand[i * 4 + 1] = 0.f;
			particleVerticesDataVelRand[i * 4 + 2] = 0.f;
			particleVerticesDataVelRand[i * 4 + 3] = 0.f;
		}

		// Both velocity buffers start from the same zero array.
		allocParticleVerticesDataPosRand.copyFrom(particleVerticesDataPosRand);
		allocParticleVerticesDataVelRand0.copyFrom(particleVerticesDataVelRand);
		allocParticleVerticesDataVelRand1.copyFrom(particleVerticesDataVelRand);

		// Binding data objects to script
		sc_particles.bind_pGInteractions(allocGInteractions);
		sc_particles.bind_pHList(allocHList);
		sc_particles.set_allocPList(allocPList);
		sc_particles.set_allocPos(allocParticleVerticesDataPosRand);
		sc_particles.set_allocVel0(allocParticleVerticesDataVelRand0);
		sc_particles.set_allocVel1(allocParticleVerticesDataVelRand1);

		// Setting global params
		sc_particles.set_particleRadius(particleRadius);
		sc_particles.set_gridSize(gridCells);
	}

	public void rsCompute(float phase)
	{
		/* Set global phase */
		sc_particles.set_phase(phase);

		// Reset the global interactions
		gInteractions[0] = 0;
		allocGInteractions.copyFrom(gInteractions);

		// Calculate collisions 5 times
		for (int i = 0; i < 5; ++i)
		{
			// Order within a pass: reset allocHList, build allocPList from the current positions,
			// then collide and integrate over the positions.
			sc_particles.forEach_list_reset(allocHList);
			sc_particles.forEach_list_create(allocParticleVerticesDataPosRand,allocPList);
			sc_particles.forEach_particles_collide_list(allocParticleVerticesDataPosRand);
			sc_particles.forEach_particles_integrate(allocParticleVerticesDataPosRand);

			// Blocks until this pass's kernels have completed before the next pass is queued.
			rs.finish();
		}
		
		rs.finish();
	}

	public void rsRead()
	{
		// Overwrites the same array that getPos returns, so a caller holding that array sees new
		// positions after each call.
		allocParticleVerticesDataPosRand.copyTo(particleVerticesDataPosRand);
	}

	public float[] getPos()
	{
		return particleVerticesDataPosRand;
	}

	public float[] getCol()
	{
		return particleVerticesDataColRand;
	}

	public int getInteractions()
	{
		// The count lives on the device, so it is copied back before being returned.
		allocGInteractions.copyTo(gInteractions);

		return gInteractions[0];
	}

	public void destroyRS()
	{
		rs.destroy();
	}
}
